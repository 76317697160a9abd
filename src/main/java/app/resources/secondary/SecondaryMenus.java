/*
 * Holds one fixed int identifier for a menu resource.
 */
package app.resources.secondary;

public final class SecondaryMenus {
    
    
    public static final int menuMain = 2131296259;
}
