/*
 * Holds one fixed int identifier for a layout resource.
 */
package app.resources.secondary;

public final class SecondaryLayouts {
    
    
    public static final int layoutMain = 2130903040;
}
