package app.res2;

/**
 * These ids are fixed literals and must match the packaged resources.
 */
public final class ResourceIds {
    // Raw Android resource ids
    public static final int firstResourceId = 2131100554;
    public static final int secondResourceId = 2131100555;
}
