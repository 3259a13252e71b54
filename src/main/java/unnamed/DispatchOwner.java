package unnamed;

/** The input of one of DispatchFunction's library kinds. */
public interface DispatchOwner {
}
