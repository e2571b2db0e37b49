package listener;

/**
 * Teardown of a tab fragment that holds a delayed-task handler and a scroll listener: BaseFragment
 * unbinds the listener when the view goes and releases the handler when the fragment is destroyed.
 */
public interface ImmersiveFragmentListener {

    void releaseHandler();

    void unbindScrollListener();
}
