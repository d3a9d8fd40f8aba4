/*
 * Hilt generated component with builder entry points for the activity-retained and service
 * components. It also implements ClientInitializer and AccountDependencies, the two interfaces
 * that ClientApplicationBase and ClientContext look up on the application component.
 */
package app.account4;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.components.RemoteEntryPoint;

public abstract class RemoteComponent implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent, ClientInitializer, AccountDependencies, RemoteEntryPoint {
}
