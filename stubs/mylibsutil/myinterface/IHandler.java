// Stand-in of the maker's utility library mylibsutil (not published): only what this app calls.
package mylibsutil.myinterface;

public interface IHandler {
    void doWork();
}
