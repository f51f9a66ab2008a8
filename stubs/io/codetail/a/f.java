// Stands in for CircularReveal's SupportAnimator.AnimatorListener (ozodrukh/CircularReveal, io.codetail.animation).
package io.codetail.a;

public interface f {

    /** The reveal started. */
    void a();

    /** The reveal ended. */
    void b();

    /** The reveal was cancelled. */
    void c();

    /** The reveal repeated. */
    void d();
}
