/*
 * Click listener that hands every click, with the clicked view, to SignupForm.onActionClick along
 * with the form given at construction.
 */
package app.core;

import android.view.View;

class ItemActionHandler implements View.OnClickListener {
    private final SignupForm signupForm;

    public ItemActionHandler(SignupForm signupForm) {
        this.signupForm = signupForm;
    }

    @Override
    public void onClick(View v) {
        SignupForm.onActionClick(this.signupForm, v);
    }
}
