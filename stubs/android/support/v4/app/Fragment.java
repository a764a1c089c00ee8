/*
 * Stand-in for the support library's Fragment, built on the platform Fragment, which holds
 * the members the app calls.
 */
package android.support.v4.app;

/**
 * Extends the platform Fragment here, unlike the library's separate class.
 */
public class Fragment extends android.app.Fragment {
}
