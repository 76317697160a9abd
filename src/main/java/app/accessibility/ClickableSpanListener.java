/*
 * A listener called with the clicked view and a SpanExtras holder. The seven empty final
 * subclasses all share the one Bundle field and differ only in type, so the type of the object
 * passed in can mark which case applies.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.View;

public interface ClickableSpanListener
    {
    boolean onSpanClicked(View view, SpanExtras spanExtras);

    abstract class SpanExtras
        {
            /**
             * This field is package-private and has no getter, so only code in this package can
             * read it, and it stays null until setExtras is called.
             */
            Bundle extras;
            public void setExtras(Bundle bundle)
                {
                this.extras = bundle;
                }
        }

    final class FirstSpanExtras extends SpanExtras
        {

        }

    final class SecondSpanExtras extends SpanExtras
        {

        }

    final class ThirdSpanExtras extends SpanExtras
        {

        }

    final class FourthSpanExtras extends SpanExtras
        {

        }

    final class FifthSpanExtras extends SpanExtras
        {

        }

    final class SixthSpanExtras extends SpanExtras
        {

        }

    final class SeventhSpanExtras extends SpanExtras
        {

        }

    }
