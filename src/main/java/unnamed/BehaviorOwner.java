package unnamed;

public interface BehaviorOwner {
    LayoutBehavior getBehavior();
}
