package lifecycle;

/** What a component is detached from. */
public interface ComponentController {
}
