/*
 * Holds one fixed int identifier for an id resource.
 */
package app.resources.primary;

public final class PrimaryIds {
    
    
    public static final int basicId = 2130969704;
}
