/*
 * Supplies an abstract fragment base that connects a PrefsManager to seven abstract display hooks
 * through two anonymous callback objects. onCreate builds the manager, registers viewCallback with
 * submitValue and listCallback with submitConfig, then calls loadConfig. The callbacks forward
 * results to showLoading, showItems, showProgress, showPage, showTitle, showSections and
 * hideLoading. onStop flushes manager state through stopLoading, and onDestroy calls cancelValue
 * with viewCallback and runConfig with listCallback. Each method also advances a pair of static
 * counters whose parity picks a switch branch, and some branches throw.
 */
package app.core;

import android.os.Bundle;

import java.util.ArrayList;

public abstract class BaseViewActivity extends FragmentBase {

    /**
     * Receives list, message and completion events from the manager. It is passed to submitConfig
     * in onCreate and to runConfig in onDestroy.
     */
    private MessageListCallback listCallback;
    private ItemStore.Observer dataCallback;
    /**
     * Receives item, error-code and completion events; it is registered in onCreate and passed to
     * cancelValue in onDestroy.
     */
    private ItemSource viewCallback;

    /**
     * Assigned only in onCreate, so stopLoading, onStop and onDestroy need onCreate to have run
     * first.
     */
    protected PrefsManager presenter;

    // Branch guard counters; some branches deliberately throw.
    private static int guardSeed = 1;
    /**
     * Each (x|k)<<1 minus x^k and each x^k plus (x&k)<<1 below equals x+k. Starting from guardSeed
     * odd and guardCounter even, every outer method keeps that parity, so only the non-throwing
     * branches run.
     */
    private static int guardCounter = 0;

    public BaseViewActivity(){
        this.viewCallback = new ItemSource() {

            // These static fields hide the outer counters of the same name. guardSeed starts at 0
            // and only onErrorCode changes it, always to an even value.
            private static int guardSeed = 0;
            private static int guardCounter = 1;

            @Override
            public void onComplete() {
                int a = 2 %2;
                // With guardSeed 0 the seed is 0+45=45, which is odd, so case 51 runs. The second
                // seed is 57, also odd, so the default branch runs.
                int seed = ((guardSeed | 45) << 1) - (guardSeed ^ 45);
                guardCounter = seed % 128;
                switch(seed % 2 == 0 ? 0 : 51){
                    case 51:
                        BaseViewActivity.this.showLoading();
                        break;
                    default: {
                        BaseViewActivity.this.showLoading();
                        Object obj = null;
                        obj.hashCode();
                        break;
                    }
                }
                seed = (guardSeed ^ 57) + ((guardSeed & 57) << 1);
                guardCounter = seed % 128;
                switch(seed % 2 == 0 ? 0 : 1){
                    case 0: {
                        Object obj = null;
                        obj.hashCode();
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onItemsLoaded(ArrayList<SettingsRecord> records) {
                int a = 2 %2;
                // An even guardSeed gives seed 5, which is odd, so the default branch calls
                // showItems. The later seed, 0+23=23, is odd too and selects the early return.
                int seed = ((guardSeed | 5) << 1) - (guardSeed ^ 5);
                guardCounter = seed % 128;
                switch(seed % 2 == 0 ? 1 : 0){
                    case 1: {
                        BaseViewActivity.this.showItems(records);
                        Object obj = null;
                        obj.hashCode();
                        break;
                    }
                    default:
                        BaseViewActivity.this.showItems(records);
                        break;
                }
                seed = guardSeed + 24 - 1;
                guardCounter = seed % 128;
                switch(seed % 2 == 0 ? 64 : 39){
                    case 39:
                        return;
                    default: {
                        int b = 99 / 0;
                        break;
                    }
                }
            }

            @Override
            public void onErrorCode(int result) {
                int a = 2 %2;
                int seed = guardSeed + 93;
                guardCounter = seed % 128;
                BaseViewActivity.this.showProgress(result);
                seed = guardCounter + 9;
                // Example: guardSeed 0 gives guardCounter 93 and a new guardSeed of 102. That is
                // even, so case 1 returns, and guardSeed stays even for later calls.
                guardSeed = seed % 128;
                switch(seed % 2 != 0 ? 0 : 1){
                    case 1:
                        return;
                    default: {
                        int b = 35 / 0;
                        break;
                    }
                }
            }
        };

        listCallback = new MessageListCallback() {

            // Every method here keeps guardSeed even and guardCounter odd. Because of that, the
            // seed in onComplete (guardCounter+27) is always even and never selects the throwing
            // branch.
            private static int guardSeed = 0;
            private static int guardCounter = 1;

            @Override
            public void onListLoaded(ArrayList<PointMenu.MenuItem> list, String id, int len) {
                int a = 2 %2;
                int seed = guardSeed + 81;
                guardCounter = seed % 128;
                if(seed % 2 == 0){
                    list.size();
                    Object obj = null;
                    obj.hashCode();
                }
                // Titles, pages and sections are shown only for a non-empty list; an empty list
                // just hides the loading view.
                if(list.size() > 0){
                    seed = (guardSeed ^ 109) + ((guardSeed & 109) << 1);
                    guardCounter = seed % 128;
                    BaseViewActivity.this.showPage(len);
                    BaseViewActivity.this.showTitle(id);
                    if(seed % 2 == 0){
                        int b = 28 / 0;
                    }
                    BaseViewActivity.this.showSections(list);
                }else{
                    BaseViewActivity.this.hideLoading();
                    // In this branch guardCounter still holds guardSeed+81. With guardSeed 0,
                    // (81+49)%128 gives 2, so guardSeed stays even.
                    seed = ((guardCounter | 49) << 1) - (guardCounter ^ 49);
                    guardSeed = seed % 128;
                }
                seed = guardSeed + 69;
                guardCounter = seed % 128;
            }

            @Override
            public void onMessage(String exception) {
                int a = 2 %2;
                int seed = guardSeed + 45;
                guardCounter = seed % 128;
                switch(seed % 2 == 0 ? 10 : 90){
                    case 10: {
                        BaseViewActivity.this.hideLoading();
                        Object obj = null;
                        obj.hashCode();
                        break;
                    }
                    default:
                        BaseViewActivity.this.hideLoading();
                        break;
                }
            }

            @Override
            public void onComplete() {
                int a = 2 %2;
                // With guardCounter 1 the seed is 28, which is even, so case 81 runs and guardSeed
                // becomes 28.
                int seed = guardCounter + 27;
                guardSeed = seed % 128;
                switch(seed % 2 != 0 ? 6 : 81){
                    case 81:
                        BaseViewActivity.this.hideLoading();
                        break;
                    default: {
                        BaseViewActivity.this.hideLoading();
                        Object obj = null;
                        obj.hashCode();
                        break;
                    }
                }
            }
        };


        this.dataCallback = new ItemStore.Observer(){};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int a = 2 % 2;
        super.onCreate(savedInstanceState);
        // A new manager is built on every onCreate. Both callbacks must be registered before
        // loadConfig so they receive its results.
        this.presenter = new PrefsManager();

        // With guardSeed 1 the seed is 2, which is even, so case 96 submits viewCallback without
        // throwing. guardCounter then becomes 106.
        int seed = ((guardSeed | 1) << 1) - (guardSeed ^ 1);
        guardCounter = seed % 128;
        switch(seed % 2 != 0 ? 17 : 96){
            case 96:
                this.presenter.submitValue(viewCallback);
                break;
            default: {
                this.presenter.submitValue(viewCallback);
                Object obj= null;
                obj.hashCode();
                break;
            }
        }
        this.presenter.submitConfig(listCallback);
        presenter.loadConfig();
        seed = (guardSeed ^ 105) + ((guardSeed & 105) << 1);
        guardCounter = seed % 128;
    }

    @Override
    public void onStop() {
        int a = 2 % 2;
        // Example: guardCounter 106 gives 131, so guardSeed becomes 3 and the odd branch, case 72,
        // runs. stopLoading then makes guardCounter 62, and 62+17=79 is odd, so the final check
        // does not throw.
        int seed = guardCounter + 25;
        guardSeed = seed % 128;
        switch(seed % 2 == 0 ? 15 : 72){
            case 15: {
                super.onStop();
                this.stopLoading();
                int b = 52 / 0;
                break;
            }
            default:
                super.onStop();
                this.stopLoading();
                break;
        }
        seed = guardCounter + 17;
        guardSeed = seed % 128;
        if(seed % 2 == 0){
            Object obj = null;
            obj.hashCode();
        }
    }

    @Override
    public void onDestroy() {
        int a = 2 % 2;
        // Example: guardSeed 79 gives seed 114, which is even, so case 64 runs. guardSeed plus 123
        // is also even, so the last check is skipped.
        int seed = ((guardSeed | 35) << 1) - (guardSeed ^ 35);
        guardCounter = seed % 128;
        switch(seed % 2 != 0 ? 60 : 64){
            case 64:
                super.onDestroy();
                this.presenter.cancelValue(this.viewCallback);
                break;
            default: {
                super.onDestroy();
                this.presenter.cancelValue(this.viewCallback);
                Object obj = null;
                obj.hashCode();
                break;
            }
        }
        this.presenter.runConfig(this.listCallback);
        seed = ((guardSeed | 123) << 1) - (guardSeed ^ 123);
        guardCounter = seed % 128;
        if(seed % 2 != 0){
            Object obj = null;
            obj.hashCode();
        }
    }

    public void stopLoading(){
        int a = 2 %2;
        // An odd guardSeed makes this seed even, so case 1 calls flushState without throwing.
        // stopLoading is public and also runs from onStop.
        int seed = (guardSeed ^ 59) + ((guardSeed & 59) << 1);
        guardCounter = seed % 128;
        switch(seed % 2 != 0 ? 0 : 1){
            case 1:
                this.presenter.flushState();
                break;
            default: {
                this.presenter.flushState();
                Object obj = null;
                obj.hashCode();
                break;
            }
        }
    }

    /**
     * The subclass implements these hooks; only the callbacks in the constructor call them,
     * passing values straight from the manager.
     */
    protected abstract void showPage(int len);

    protected abstract void showSections(ArrayList<PointMenu.MenuItem> sections);

    protected abstract void showLoading();

    protected abstract void hideLoading();

    protected abstract void showItems(ArrayList<SettingsRecord> items);

    protected abstract void showTitle(String id);

    protected abstract void showProgress(int progress);

}
