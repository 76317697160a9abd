package presentation;

/**
 * A presenter of the view type V; the factories in {@code presenter} create and bind them.
 */
public interface Presenter<V> {
}
