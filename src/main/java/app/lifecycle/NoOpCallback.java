/*
 * Shared singleton header offset listener that declares no members beyond its instance.
 */
package app.lifecycle;

import app.refresh.layout.ui.core.listener.HeaderOffsetListener;

public final class NoOpCallback implements HeaderOffsetListener {

        public static final NoOpCallback INSTANCE = new NoOpCallback();

}
