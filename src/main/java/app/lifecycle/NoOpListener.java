/*
 * Shared singleton footer offset listener that declares no members beyond its instance.
 */
package app.lifecycle;

import app.refresh.layout.ui.core.listener.FooterOffsetListener;

public final class NoOpListener implements FooterOffsetListener {
    public static final NoOpListener INSTANCE = new NoOpListener();
}
