/*
 * Contract for sizing, switching and fetching views of numbered steps.
 */
package app.core;

public interface StepNavigator {
    void setSize(int width, int height);

    void setStep(int step);

    TaskResult getStepView(int step);
}
