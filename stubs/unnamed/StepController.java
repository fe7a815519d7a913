// Stand-in for a stepped position controller (DispatchRunnable kind 3 resets it to step 0).
package unnamed;

public interface StepController {
    void moveTo(int step);
}
