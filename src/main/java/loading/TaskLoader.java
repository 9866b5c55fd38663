/*
 * startLoading only sets the flag; nothing here ever clears it.
 */
package loading;

public final class TaskLoader {
    public boolean loading;

    public final void startLoading() {
        loading = true;
    }
}
