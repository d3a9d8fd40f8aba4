/*
 * Hilt generated component for the view scope that also implements HypOpenglViewInjector.
 */
package app.account4;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

import gl.HypOpenglViewInjector;

public abstract class NotificationComponent implements ViewComponent, GeneratedComponent, HypOpenglViewInjector {
}
