/*
 * Holds two fixed int identifiers for style resources.
 */
package app.resources.secondary;

public final class SecondaryStyles {
    
    
    public static final int styleTitle = 2130969695;
    
    
    public static final int styleBody = 2130969906;
}
