package d;

/**
 * The application's settings.
 */
public class ApplicationResources {
	/** Prints debugging output when true; off unless a caller turns it on. */
	public static boolean DEBUG = false;
}
