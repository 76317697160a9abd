/*
 * Holds three fixed int identifiers for dimension resources, usable as constants wherever an id is
 * expected.
 */
package app.resources.primary;

public final class PrimaryDimens {
    
    
    
    public static final int dimenSmall = 2131165371;
    
    
    public static final int dimenMedium = 2131165372;
    
    
    public static final int dimenLarge = 2131165373;
}
