/*
 * Declares the callbacks for a launcher host: start and stop, visibility, component and item-list
 * changes, and layout updates that carry rotation, a display report, two decoration and side
 * pairs, and a component with its placement.
 */
package app.launcher2;

import android.content.ComponentName;

import endpoints.versioning.Version;

import java.util.List;

import proto.geometry.Decorations;
import proto.geometry.DisplayReport;
import proto.geometry.Rotation;
import proto.geometry.Side;

public interface LauncherHost {

    void onComponentChanged(ComponentName componentName, String str);

    void onHostStarted();

    void onHostStopped();

    void onItemsChanged(Version version, List<String> list);

    void onLayoutChanged(Rotation rotation, DisplayReport displayReport, Decorations.ExperienceUi.ExperienceStep.Decoration decoration, Side side, Decorations.ExperienceUi.ExperienceStep.Decoration decoration2, Side side2, boolean z, int i, ComponentName componentName, boolean componentOnRight);

    void onVisibilityChanged(boolean z);
}
