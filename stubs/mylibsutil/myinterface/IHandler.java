// Stand-in of the maker's unpublished mylibsutil: called members only.
package mylibsutil.myinterface;

public interface IHandler {
    void doWork();
}
