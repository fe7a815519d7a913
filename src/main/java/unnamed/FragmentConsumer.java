/*
 * Routes one incoming value to a fragment method chosen by kind: kind 0 treats it as a
 * Configuration, 1 as an Integer, 2 as a ChangeEvent, and any other kind as a ScrollEvent. Each
 * branch calls the fragment only when fragment.I() returns true, and always passes false as the
 * flag argument.
 */
package unnamed;

import android.content.res.Configuration;

public final class FragmentConsumer implements ResultConsumer {
    public final int kind;  // 事件类型

    public final androidx.fragment.app.n fragment;

    public FragmentConsumer(final androidx.fragment.app.n fragment,
            final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void accept(final Object arg) {
        switch (kind) {
            case 0: {
                // A value of the wrong type for this kind throws ClassCastException here, before
                // fragment.I() is checked.
                final Configuration configuration = (Configuration) arg;
                if (fragment.I())
                    fragment.h(false, configuration);
                break;
            }
            case 1: {  // 仅在级别为 80 时触发
                final Integer level = (Integer) arg;
                if (fragment.I())
                    if (level.intValue() == 80)
                        fragment.l(false);
                break;
            }
            case 2: {
                final ChangeEvent event = (ChangeEvent) arg;
                if (fragment.I())
                    fragment.m(event.state, false);
                break;
            }
            default: {
                final ScrollEvent event = (ScrollEvent) arg;
                if (fragment.I()) fragment.r(event.state, false);
                break;
            }
        }
    }
}
