package unnamed;

public abstract class CoordinatorBehavior extends BehaviorBase {
    public CoordinatorBehavior() {
    }
}
