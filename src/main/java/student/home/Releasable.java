/*
 * Abstract base that declares a single no-argument release operation for subclasses.
 */
package student.home;

public abstract class Releasable {
    public abstract void release();
}
