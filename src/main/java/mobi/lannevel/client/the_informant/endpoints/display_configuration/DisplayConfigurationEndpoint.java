/*
 * Keeps this client's view of a remote virtual display in step with the device's own screen,
 * talking to the peer through the host worker's broadcasts. Incoming objects arrive through send:
 * an agent interface entry starts handshake, which negotiates a protocol version and broadcasts
 * this device's size, density, cutout and rounded corners; a matching holder triggers reset;
 * Decorations messages deliver configurations or device activity. handleDisplayConfigs stores the
 * current, available and best configurations, rebuilds one rotation matrix per rotation from the
 * logical size and tells subscribers the info is valid. selectRecommendedConfig, requestConfig and
 * applyConfig then broadcast a target configuration back, and subscriber events report whether the
 * virtual device is expected to reboot. Configuration messages are dropped until handshake has set
 * protocolVersion.
 */
package mobi.lannevel.client.the_informant.endpoints.display_configuration;

import display.DisplayConfig;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.RoundedCorner;
import android.view.Surface;

import app.ble.BleProto;
import app.ble.ClientLeConnectResponse;
import app.ble.ClientLeDisconnectResponse;
import app.ble.CutoutInfo;
import app.ble.EventBuilder;

import proto.geometry.Decorations;
import proto.geometry.Decorations.ConfigMessage;
import proto.geometry.Decorations.DeviceMessage;
import proto.geometry.Decorations.DisplayConfigInfo;

import app.diag.DebugLog;

import app.network.ConnectionManager;

import account.AceAccountManager;

import display.DesktopModeManager;
import display.OrientationManager;

import endpoints.versioning.Endpoint;
import endpoints.versioning.EndpointHost;
import endpoints.versioning.EndpointVersions;
import endpoints.versioning.InterfaceDescriptor;
import endpoints.versioning.InterfaceEntry;
import endpoints.versioning.InterfaceRegistry;
import endpoints.versioning.TypedHolder;
import endpoints.versioning.Version;
import endpoints.versioning.VersionException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import mobi.lannevel.client.DCClientApplication;
import mobi.lannevel.client.the_informant.endpoints.the_agent_connection.TheAgentConnectionEndpoint;
import mobi.lannevel.client.ui.displayConfig.DisplayConfigActivity;

import ui2.UIController;

/**
 * Instances come from the nested Factory, since the constructor is private, and getInstance
 * reaches the one held by the application's informant.
 */
public class DisplayConfigurationEndpoint implements Endpoint
{
    private static final String TAG = "DisplayConfigurationEndpoint";
    /**
     * Descriptor from the last handshake that carried one; exposed by getVersionBag and kept when
     * a later handshake gets null.
     */
    private InterfaceDescriptor versionBag;
    /**
     * Null before handshake, after reset, or after a handshake with no descriptor, and while null,
     * configuration messages are dropped. Major 0 minor 0 selects the older format with physical
     * size and density only.
     */
    private Version protocolVersion;
    /**
     * Versions this side offers, from createVersionBag; negotiated against the peer's entry in
     * handshake.
     */
    private final EndpointVersions protocolNegotiator;
    private final EndpointHost host;

    /**
     * Last configuration reported by the peer; applyConfig compares against it and its logical
     * size feeds the rotation matrices.
     */
    private DisplayConfig currentConfig;
    private DisplayConfig[] availableConfigs;
    /**
     * Best list from the last message; getAvailableConfigs returns it and selectRecommendedConfig
     * treats it as the recommended list, first entry preferred.
     */
    private DisplayConfig[] bestConfigs;
    /**
     * Rotation index 0 to 3 mapped to a Matrix for that rotation; entries are replaced, not
     * mutated, when a configuration arrives.
     */
    private final SparseArray matrices;
    /**
     * DisplayConfigListener instances in subscription order, guarded by synchronizing on the list
     * itself rather than on this endpoint.
     */
    private final ArrayList subscribers;
    /**
     * True from a stored configuration message until the next reset; lets subscribe replay
     * VirtualDisplayInfoIsValid to late listeners.
     */
    private boolean virtualDisplayInfoValid;

    private DisplayConfigurationEndpoint(EndpointHost host, EndpointVersions protocolNegotiator)
    {
        subscribers = new ArrayList();
        matrices = new SparseArray();
        virtualDisplayInfoValid = false;
        this.host = host;
        this.protocolNegotiator = protocolNegotiator;
        // Identity matrices for all four rotations, so getMatrices has usable entries before the
        // first configuration message.
        matrices.put(0, new Matrix());
        matrices.put(1, new Matrix());
        matrices.put(2, new Matrix());
        matrices.put(3, new Matrix());
    }

    /**
     * Copies cutout rectangles and safe insets from a protobuf message into the config, and leaves
     * the config untouched when the message has no cutout or no rectangles. Rectangles are
     * appended, so each config should be filled only once.
     */
    private void fillCutoutInfo(DisplayConfig displayConfig, DisplayConfigInfo displayinfo)
    {
        // Account for cutout if there is one
        if(displayinfo.hasCutout() && displayinfo.getCutout().getRectCount() > 0)
        {
            for(int i = 0; i < displayinfo.getCutout().getRects().size(); i++)
            {
                // Each message rectangle becomes a Rect of its top-left x/y and bottom-right x/y.
                Rect rect = new Rect(displayinfo.getCutout().getRects().get(i).getTopLeft().getX(),
                        displayinfo.getCutout().getRects().get(i).getTopLeft().getY(),
                        displayinfo.getCutout().getRects().get(i).getBottomRight().getX(),
                        displayinfo.getCutout().getRects().get(i).getBottomRight().getY());
                displayConfig.cutouts.add(rect);
            }

            // This Rect holds insets, not a region: left, top, right and bottom come from the
            // safe-inset top-left x/y and bottom-right x/y, the same packing applyConfig uses when
            // sending them back.
            displayConfig.cutout.set(displayinfo.getCutout().getSafeInsets().getTopLeft().getX(),
                    displayinfo.getCutout().getSafeInsets().getTopLeft().getY(),
                    displayinfo.getCutout().getSafeInsets().getBottomRight().getX(),
                    displayinfo.getCutout().getSafeInsets().getBottomRight().getY());
        }
    }

    /**
     * Copies each radius only when it is positive, so a zero radius leaves whatever DisplayConfig
     * already holds; applyConfig later sends only positive radii.
     */
    private void fillRoundedCornersInfo(DisplayConfig displayConfig, DisplayConfigInfo displayinfo)
    {
        // Account for rounded corners
        if(displayinfo.hasRoundedCorners())
        {
            if(displayinfo.getRoundedCorners().getTopLeft() > 0)
                displayConfig.roundedTopLeft = displayinfo.getRoundedCorners().getTopLeft();
            if(displayinfo.getRoundedCorners().getTopRight() > 0)
                displayConfig.roundedTopRight = displayinfo.getRoundedCorners().getTopRight();
            if(displayinfo.getRoundedCorners().getBottomLeft() > 0)
                displayConfig.roundedBottomLeft = displayinfo.getRoundedCorners().getBottomLeft();
            if(displayinfo.getRoundedCorners().getBottomRight() > 0)
                displayConfig.roundedBottomRight = displayinfo.getRoundedCorners().getBottomRight();
        }
        else
        {
            DebugLog.debug(TAG, "fillRoundedCornersInfo no rounded corners in report from VW");
        }
    }

    /**
     * Builds the matrix for a rotation index in a width-by-height space, and any index other than
     * 1, 2 or 3, including 0, gives the identity. With width 1080 and height 2400, index 1 maps
     * (x,y) to (1080-y, x), index 2 to (1080-x, 2400-y) and index 3 to (y, 2400-x).
     */
    private Matrix createRotationMatrix(int rotation, int width, int height)
    {
        Matrix mat = null;
        // 90 clockwise rotation
        if(rotation == 1)
            mat = buildMatrix(new PointF(0, 1), // Contribution from old X vector
                    new PointF(-1, 0), // Contribution from old Y vector
                    new PointF(width, 0)); // Contribution from translation
        else if(rotation == 2)
            mat = buildMatrix(new PointF(-1, 0), // Contribution from old X vector
                    new PointF(0, -1), // Contribution from old Y vector
                    new PointF(width, height)); // Contribution from translation
        else if(rotation == 3)
            mat = buildMatrix(new PointF(0, -1), // Contribution from old X vector
                    new PointF(1, 0), // Contribution from old Y vector
                    new PointF(0, height)); // Contribution from translation
        else
            mat = new Matrix();
        return mat;
    }

    /**
     * Puts xv, yv and xo into the first, second and third columns of an affine matrix.
     * Matrix.setValues reads nine values row by row, so x' = xv.x*x + yv.x*y + xo.x and y' =
     * xv.y*x + yv.y*y + xo.y.
     */
    private Matrix buildMatrix(PointF xv, PointF yv, PointF xo)
    {
        float coeffs[] = {
                xv.x, yv.x, xo.x,
                xv.y, yv.y, xo.y,
                0,     0,    1
        };
        final Matrix mat = new Matrix();
        mat.setValues(coeffs);
        return mat;
    }

    /**
     * Offers only protocol version 0.2 under the endpoint's name; a VersionException from this
     * fixed list is rethrown unchecked so callers need no handler.
     */
    static EndpointVersions createVersionBag()
    {
        try
        {
            return new EndpointVersions("DisplayConfigurationEndpoint", Arrays.asList(new Version[]{new Version(0, 2)}));
        }
        catch (VersionException impossible)
        {
            throw new RuntimeException(impossible);
        }
    }

    /**
     * Does nothing; state is cleared only by reset, when send gets the agent connection holder.
     */
    @Override
    public synchronized void close()
    {
    }

    /**
     * Looks the instance up through the application singleton's informant endpoints instead of
     * keeping a static reference.
     */
    public static DisplayConfigurationEndpoint getInstance()
    {
        return DCClientApplication.getInstance().getInformant().getEndpoints().getDisplayConfigurationEndpoint();
    }

    /**
     * Parses a configuration message, then rebuilds the rotation matrices and notifies
     * subscribers. The three configuration fields are assigned together at the end, after all
     * parsing is done.
     */
    private void handleDisplayConfigs(ConfigMessage msg)
    {
        // Without a negotiated version the format is unknown, so the message is dropped and
        // nothing is stored or published.
        if(protocolVersion == null)
        {
            DebugLog.error(TAG, "Display config received with no negotiated protocol version");
            return;
        }
        DisplayConfig cc;
        // Version 0.0 messages carry only physical width, height and dpi, so logical values,
        // cutouts and rounded corners are read only for later versions.
        if(protocolVersion.getMajor() == 0 && protocolVersion.getMinor() == 0)
        {
            cc = new DisplayConfig(msg.getDisplayInfo().getWidth(), msg.getDisplayInfo().getHeight(), msg.getDisplayInfo().getDpi());
            DebugLog.debug(TAG, "Virtual Display Configuration: " + cc + " without dynamic display");
        }
        else
        {
            cc = new DisplayConfig(msg.getDisplayInfo().getWidth(), msg.getDisplayInfo().getHeight(), msg.getDisplayInfo().getDpi(),
                    msg.getDisplayInfo().getLogicalWidth(), msg.getDisplayInfo().getLogicalHeight(), msg.getDisplayInfo().getLogicalDpi());

            fillCutoutInfo(cc, msg.getDisplayInfo());
            fillRoundedCornersInfo(cc, msg.getDisplayInfo());

            DebugLog.debug(TAG, "Virtual Display Configuration: " + cc + " with dynamic display");
        }

        // The array is sized from the repeated field's count and filled from index 0 by the
        // iterator; an empty list yields an empty array, not null.
        int i = msg.getAvailableCount();
        Decorations.DisplayConfigInfo dci;
        DisplayConfig displayconfigs[] = new DisplayConfig[i];
        Iterator iterator = msg.getAvailableList().iterator();
        for(i = 0; iterator.hasNext(); i++)
        {
            dci = (Decorations.DisplayConfigInfo)iterator.next();
            if(protocolVersion.getMajor() == 0 && protocolVersion.getMinor() == 0)
            {
                displayconfigs[i] = new DisplayConfig(dci.getWidth(), dci.getHeight(), dci.getDpi());
            }
            else
            {
                displayconfigs[i] = new DisplayConfig(dci.getWidth(), dci.getHeight(), dci.getDpi(),
                        dci.getLogicalWidth(), dci.getLogicalHeight(), dci.getLogicalDpi());

                fillCutoutInfo(displayconfigs[i], dci);
                fillRoundedCornersInfo(displayconfigs[i], dci);
            }
        }
        DebugLog.verbose(TAG, "\nAvailable Virtual Display Configurations");
        DebugLog.verbose(TAG, "----------------------------------------");
        for(i = 0; i < displayconfigs.length; i++)
            DebugLog.verbose(TAG, "  " + displayconfigs[i]);

        // Same parsing as the available list, written as a do-while that breaks when the iterator
        // is exhausted, which behaves like the loop above.
        i = msg.getBestCount();
        DisplayConfig bestconfigs[] = new DisplayConfig[i];
        iterator = msg.getBestList().iterator();
        i = 0;
        do
        {
            if(!iterator.hasNext())
                break;
            dci = (DisplayConfigInfo)iterator.next();

            if(protocolVersion.getMajor() == 0 && protocolVersion.getMinor() == 0)
            {
                bestconfigs[i] = new DisplayConfig(dci.getWidth(), dci.getHeight(), dci.getDpi());
            }
            else
            {
                bestconfigs[i] = new DisplayConfig(dci.getWidth(), dci.getHeight(), dci.getDpi(),
                        dci.getLogicalWidth(), dci.getLogicalHeight(), dci.getLogicalDpi());

                fillCutoutInfo(bestconfigs[i], dci);
                fillRoundedCornersInfo(bestconfigs[i], dci);
            }
            i++;
        } while(true);
        DebugLog.verbose(TAG, "\nBest Virtual Display Configurations");
        DebugLog.verbose(TAG, "-----------------------------------");
        for(i = 0; i < bestconfigs.length; i++)
            DebugLog.verbose(TAG, "  " + bestconfigs[i]);

        currentConfig = cc;
        availableConfigs = displayconfigs;
        bestConfigs = bestconfigs;
        virtualDisplayInfoValid = true;
        // Matrices use the current logical size; for example, logical 1080x2400 gives index 1 a
        // translation of (1080, 0) and index 2 one of (1080, 2400).
        matrices.put(0, createRotationMatrix(0, currentConfig.logicalWidth, currentConfig.logicalHeight));
        matrices.put(1, createRotationMatrix(1, currentConfig.logicalWidth, currentConfig.logicalHeight));
        matrices.put(2, createRotationMatrix(2, currentConfig.logicalWidth, currentConfig.logicalHeight));
        matrices.put(3, createRotationMatrix(3, currentConfig.logicalWidth, currentConfig.logicalHeight));
        // Published after the fields and matrices are updated, so listeners can read
        // getCurrentConfig and getMatrices inside the callback.
        publishEvent(DisplayConfigListener.DisplayEvent.VirtualDisplayInfoIsValid);
    }

    /**
     * A handshake message is only logged, while an active virtual device brings
     * DisplayConfigActivity forward; a message with neither flag does nothing.
     */
    private void handleDeviceActivity(DeviceMessage deviceMsg)
    {
        if(deviceMsg.isHandshake())
        {
            DebugLog.debug(TAG, "Handshake");
        }
        else
        if(deviceMsg.isVirtualDeviceActive())
        {
            DebugLog.debug(TAG, "Virtual device activity is up");
            final Intent intent = new Intent();
            // The component pairs this application's package name from the host context with the
            // activity's canonical class name.
            intent.setComponent(new ComponentName(host.getContext().getPackageName(), DisplayConfigActivity.class.getCanonicalName()));
            // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
            // DisplayConfigActivity in the task instead of stacking another on top of them.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            UIController.getInstance().launchIntent(intent);
        }
    }

    /**
     * Reset is published before the fields are cleared, so listeners still see the old
     * configuration during the callback; the rotation matrices keep their last values.
     */
    private void reset()
    {
        protocolVersion = null;
        publishEvent(DisplayConfigListener.DisplayEvent.Reset);
        currentConfig = null;
        availableConfigs = null;
        bestConfigs = null;
        virtualDisplayInfoValid = false;
    }

    /**
     * Dispatches everything routed to this endpoint; other object types, and entries or holders
     * for other classes, are ignored.
     */
    @Override
    public void send(Object obj)
    {
        if(obj instanceof InterfaceEntry)
        {
            final InterfaceEntry iface = (InterfaceEntry)obj;
            if(iface.getInterfaceClass() == TheAgentConnectionEndpoint.class)
                handshake(iface.getDescriptor());
        }
        else
        if(obj instanceof TypedHolder)
        {
            if(((TypedHolder)obj).getType() == TheAgentConnectionEndpoint.class)
                reset();
        }
        else
        if(obj instanceof Decorations)
        {
            final Decorations d = (Decorations)obj;
            // A Decorations with a display configuration is handled as one even if it also has a
            // device message; the device message is read only when no configuration is present.
            if(d.hasDisplayConfig())
                handleDisplayConfigs(d.getDisplayConfig());
            else
            if(d.hasDeviceMessage())
                handleDeviceActivity(d.getDeviceMessage());
        }
    }

    /**
     * Null until a handshake has received a descriptor.
     */
    public InterfaceDescriptor getVersionBag()
    {
        return versionBag;
    }

    /**
     * Returns the live SparseArray keyed by rotation 0 to 3; handleDisplayConfigs replaces its
     * entries in place, so holders of this array see the new matrices.
     */
    public SparseArray getMatrices()
    {
        return matrices;
    }

    /**
     * Returns bestConfigs, the best list from the last configuration message, not
     * availableConfigs; null before the first message or after reset.
     */
    public DisplayConfig[] getAvailableConfigs()
    {
        return bestConfigs;
    }

    /**
     * Null until a configuration message is stored, and again after reset.
     */
    public DisplayConfig getCurrentConfig()
    {
        return currentConfig;
    }

    /**
     * Picks a target from the best list and broadcasts it. On every path subscribers get exactly
     * one of VirtualDisplayNoChange or VirtualDisplayReconfigured, the latter published inside
     * applyConfig.
     */
    public synchronized void selectRecommendedConfig()
    {
        DisplayConfig recommendedConfigs[] = getAvailableConfigs();
        // Null means no configuration message since the last reset; empty means the peer sent no
        // best entries.
        if(recommendedConfigs == null || recommendedConfigs.length == 0)
        {
            publishEvent(DisplayConfigListener.DisplayEvent.VirtualDisplayNoChange);
            DebugLog.warn(TAG, "No recommended display configurations");
            return;
        }
        DisplayConfig cc = getCurrentConfig();
        if(cc == null)
        {
            publishEvent(DisplayConfigListener.DisplayEvent.VirtualDisplayNoChange);
            DebugLog.warn(TAG, "No current display configuration");
            return;
        }
        // Auto-select applies only with at least two entries; with one entry, or auto-select off,
        // the matching fallback below runs.
        if(AceAccountManager.getInstance().isAutoSelected())
        {
            if(recommendedConfigs.length > 1)
            {
                DisplayConfig autoConfig;
                // Entry 0 is used on Wi-Fi and entry 1 otherwise, so a three-entry best list
                // without Wi-Fi applies the second entry.
                if(ConnectionManager.getInstance().isWifiConnected())
                {
                    DebugLog.info(TAG, "Auto select is on and we are connected to wifi, upgrading display config");
                    autoConfig = recommendedConfigs[0];
                }
                else
                {
                    DebugLog.info(TAG, "Auto select is on and we're not connected to wifi, downgrading display config");
                    autoConfig = recommendedConfigs[1];
                }
                // False means the chosen config matched the current one, so the method stops here.
                // True means applyConfig already published VirtualDisplayReconfigured, so the
                // method stops as well.
                if(!applyConfig(autoConfig))
                {
                    publishEvent(DisplayConfigListener.DisplayEvent.VirtualDisplayNoChange);
                    DebugLog.info(TAG, "A display configuration change will NOT result in a reboot of virtual device.");
                    return;
                }
                return;
            }
        }
        //Start with best configuration
        for(int i = 0; i < recommendedConfigs.length; i++)
            if(recommendedConfigs[i].equals(cc))
            {
                // Any best entry equal to the current configuration counts as a match, not only
                // entry 0, and then nothing is sent.
                publishEvent(DisplayConfigListener.DisplayEvent.VirtualDisplayNoChange);
                DebugLog.info(TAG, "No need to change display configuration");
                return;
            }

        // With no match the first, preferred entry is applied; applyConfig broadcasts even when
        // isSameAs says unchanged, and this method then adds NoChange.
        if(applyConfig(recommendedConfigs[0]))
        {

            return;
        } else
        {
            publishEvent(DisplayConfigListener.DisplayEvent.VirtualDisplayNoChange);
            DebugLog.info(TAG, "A display configuration change will NOT result in a reboot of virtual device.");
            return;
        }
    }

    /**
     * Requests the given logical size and density while keeping the current physical values.
     * Returns false without sending when no configuration is known, otherwise applyConfig's
     * result.
     */
    public boolean requestConfig(int width, int height, int densityDpi)
    {
        synchronized(this)
        {
            DisplayConfig cc = getCurrentConfig();
            if(cc != null)
            {
                DisplayConfig dc;
                // Keep the physical values of the current configuration and request the given logical values
                if((protocolVersion.getMajor() == 0 && protocolVersion.getMinor() == 0))
                {
                    // Version 0.0 has no logical fields, so the requested values become the
                    // physical ones.
                    dc = new DisplayConfig(width, height, densityDpi);
                }
                else
                {
                    // For example, current 1080x2400 at 420 dpi and a request for 720x1600 at 280
                    // give physical 1080x2400@420 with logical 720x1600@280.
                    dc = new DisplayConfig(cc.width, cc.height, cc.densityDpi, width, height, densityDpi);
                }
                return applyConfig(dc);
            }
        }
        return false;
    }

    /**
     * @param versionBag VersionBag containing information about the virtual device endpoint versions
     * This determines how we set up the display information for the virtual device
     */
    public void handshake(InterfaceDescriptor versionBag)
    {
        if(versionBag == null)
        {
            DebugLog.error(TAG, "No VersionBag received. ");
            protocolVersion = null;
        }

        else
        {
            this.versionBag = versionBag;
            // Picks this endpoint's entry out of the peer's descriptor by name, for the negotiator
            // to compare with its own offered versions.
            final EndpointVersions vbg = versionBag.findEndpoint("DisplayConfigurationEndpoint");
            try
            {
                protocolVersion = protocolNegotiator.negotiateWith(vbg);
            }
            catch(VersionException e)
            {
            }
        }
        DebugLog.verbose(TAG, "Well then, it's settled.  We will use protocol version " + protocolVersion);
        // The capabilities message is broadcast first, with no fields set, ahead of the physical
        // display report at the end; both are sent whatever the negotiation result.
        BleProto.DisplayConfigurationMessage.HandshakeCapabilities.HandshakeCapabilitiesBuilder caps = BleProto.DisplayConfigurationMessage.HandshakeCapabilities.newBuilder();
        BleProto.DisplayConfigurationMessage.SetupMessageBuilder setupMessage = BleProto.DisplayConfigurationMessage.newBuilder();
        setupMessage.mergeHandshake(caps);
        BleProto.ClientEventBuilder builder = BleProto.newBuilder();
        builder.setLocationInfo(setupMessage);
        DebugLog.verbose(TAG, "Sending a handshake");
        host.getWorker().broadcast(builder);

        // Size, density and the Display for the report all come through DesktopModeManager, with
        // the rotation from OrientationManager.
        final DesktopModeManager desktopMode = DesktopModeManager.getInstance();
        final int rotation = OrientationManager.getInstance().getCurrentRotation();
        final DisplayMetrics metrics = new DisplayMetrics();
        desktopMode.fillMetrics(metrics);
        final int logicalWidth;
        final int logicalHeight;
        // The names are crossed: with setWidth(logicalHeight) and setHeight(logicalWidth) below,
        // rotations 0 and 2 send widthPixels as width, while 1 and 3 send them swapped. For
        // example, metrics of 2400x1080 in rotation 1 go out as width 1080, height 2400.
        if( rotation == 0 || rotation == 2)
        {
            logicalHeight = metrics.widthPixels;
            logicalWidth = metrics.heightPixels;
        }
        else
        {
            logicalHeight = metrics.heightPixels;
            logicalWidth = metrics.widthPixels;
        }
        final int logicalDpi = metrics.densityDpi;
        BleProto.DisplayInfo.Builder messageBuilder = BleProto.DisplayInfo.newBuilder();
        messageBuilder.setWidth(logicalHeight);
        messageBuilder.setHeight(logicalWidth);
        messageBuilder.setDpi(logicalDpi);
        messageBuilder.setInDeskTopMode(DesktopModeManager.getInstance().isDesktopMode());

        // Account for cutout if there is one
        final Display disp = DesktopModeManager.getInstance().getDisplay();
        // A cutout is reported only when the display has one with at least one bounding rectangle;
        // otherwise the report has no cutout field.
        if(disp.getCutout() != null &&
                disp.getCutout().getBoundingRects() != null &&
                disp.getCutout().getBoundingRects().size() > 0)
        {
            final DisplayCutout cutout = disp.getCutout();
            // This Surface rotation from the Display, separate from the OrientationManager
            // rotation used for the size, decides how each rectangle and the insets are remapped.
            final int deviceRotation = disp.getRotation();
            final CutoutInfo.Builder cutoutInfo = CutoutInfo.newBuilder();
            Rect rect;
            for(int i = 0; i < cutout.getBoundingRects().size(); i++)
            {
                rect = cutout.getBoundingRects().get(i);
                android.graphics.Point tl = new android.graphics.Point();
                android.graphics.Point br = new android.graphics.Point();
                EventBuilder.Builder topLeft = EventBuilder.newBuilder();
                EventBuilder.Builder bottomRight = EventBuilder.newBuilder();
                ClientLeConnectResponse.Builder b = ClientLeConnectResponse.newBuilder();

                // ROTATION_90 swaps x and y, ROTATION_270 swaps them and mirrors the new y against
                // logicalWidth, and other rotations send the rectangle unchanged.
                if(deviceRotation == Surface.ROTATION_90)
                {
                    tl.set(rect.top, rect.left);
                    br.set(rect.bottom, rect.right);
                }
                else
                if(deviceRotation == Surface.ROTATION_270)
                {
                    // For example, with logicalWidth 2400, a rectangle spanning x 2300..2400 and y
                    // 500..580 is sent as top-left (500, 0) and bottom-right (580, 100).
                    tl.set(rect.top, logicalWidth - rect.right);
                    br.set(rect.bottom, logicalWidth - rect.left);
                }
                else
                {
                    tl.set(rect.left, rect.top);
                    br.set(rect.right, rect.bottom);
                }

                topLeft.setX(tl.x);
                topLeft.setY(tl.y);
                bottomRight.setX(br.x);
                bottomRight.setY(br.y);

                b.setTopLeft(topLeft);
                b.setBottomRight(bottomRight);

                cutoutInfo.addRect(b);
            }

            final android.graphics.Point tl = new android.graphics.Point();
            final android.graphics.Point br = new android.graphics.Point();
            EventBuilder.Builder topLeft = EventBuilder.newBuilder();
            EventBuilder.Builder bottomRight = EventBuilder.newBuilder();
            ClientLeConnectResponse.Builder b = ClientLeConnectResponse.newBuilder();

            // Insets are packed with left/top in top-left and right/bottom in bottom-right. Under
            // ROTATION_90 the x slots carry top and bottom and the y slots left and right;
            // ROTATION_270 does the same but puts right before left.
            if(deviceRotation == Surface.ROTATION_90)
            {
                tl.set(cutout.getSafeInsetTop(), cutout.getSafeInsetLeft());
                br.set(cutout.getSafeInsetBottom(), cutout.getSafeInsetRight());
            }
            else
            if(deviceRotation == Surface.ROTATION_270)
            {
                tl.set(cutout.getSafeInsetTop(), cutout.getSafeInsetRight());
                br.set(cutout.getSafeInsetBottom(), cutout.getSafeInsetLeft());
            }
            else
            {
                tl.set(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop());
                br.set(cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
            }

            topLeft.setX(tl.x);
            topLeft.setY(tl.y);
            bottomRight.setX(br.x);
            bottomRight.setY(br.y);

            b.setTopLeft(topLeft);
            b.setBottomRight(bottomRight);
            cutoutInfo.setSafeInsets(b);

            messageBuilder.setCutout(cutoutInfo);
            DebugLog.info(TAG, "Including cutout: " + cutout + " in display report");
        }

        // Account for rounded corners if any
        ClientLeDisconnectResponse.Builder roundedCornersInfo = ClientLeDisconnectResponse.newBuilder();
        // All four radii start at zero, so a corner without a positive radius goes out as 0, and
        // the block is attached only if at least one corner had one.
        roundedCornersInfo.setTopLeft(0);
        roundedCornersInfo.setTopRight(0);
        roundedCornersInfo.setBottomLeft(0);
        roundedCornersInfo.setBottomRight(0);

        boolean reportRoundedCorners = false;

        // getRoundedCorner returns null when a corner has no rounding information, so null is
        // checked before reading the radius.
        if(disp.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT) != null &&
           disp.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT).getRadius() > 0)
        {
            reportRoundedCorners = true;
            DebugLog.debug(TAG, "Device RoundedCorner top-left: " + disp.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT));
            roundedCornersInfo.setTopLeft(disp.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT).getRadius());
        }
        if(disp.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT) != null &&
           disp.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT).getRadius() > 0)
        {
            reportRoundedCorners = true;
            DebugLog.debug(TAG, "Device RoundedCorner top-right: " + disp.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT));
            roundedCornersInfo.setTopRight(disp.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT).getRadius());
        }
        if(disp.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT) != null &&
           disp.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT).getRadius() > 0)
        {
            reportRoundedCorners = true;
            DebugLog.debug(TAG, "Device RoundedCorner bottom-left: " + disp.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT));
            roundedCornersInfo.setBottomLeft(disp.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT).getRadius());
        }
        if(disp.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT) != null &&
           disp.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT).getRadius() > 0)
        {
            reportRoundedCorners = true;
            DebugLog.debug(TAG, "Device RoundedCorner bottom-right: " + disp.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT));
            roundedCornersInfo.setBottomRight(disp.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT).getRadius());
        }

        if(reportRoundedCorners)
        {
            messageBuilder.setRoundedCorners(roundedCornersInfo);
        }

        // Second broadcast: the physical display report, wrapped like the handshake.
        BleProto.DisplayConfigurationMessage.SetupMessageBuilder b = BleProto.DisplayConfigurationMessage.newBuilder();
        b.mergePhysicalDisplayReport(messageBuilder);
        BleProto.ClientEventBuilder bb = BleProto.newBuilder();
        bb.setLocationInfo(b);
        // Prints width x height as sent, since logicalHeight holds the sent width.
        DebugLog.debug(TAG, "Sending the physical display report: %dx%d@%d", logicalHeight, logicalWidth, logicalDpi);
        host.getWorker().broadcast(bb);
    }

    /**
     * Broadcasts newConfig as the target and returns whether isSameAs found it different from
     * currentConfig. It sends even when unchanged; currentConfig is not updated here, only when a
     * configuration message arrives or on reset.
     */
    public synchronized boolean applyConfig(DisplayConfig newConfig)
    {
        boolean changed = true;
        // If new config is same as the current config, no need to change virtual device display
        if(newConfig.isSameAs(currentConfig))
        {
            changed = false;
        }
        else
        {
            // Published before the broadcast, while this endpoint's lock is held.
            publishEvent(DisplayConfigListener.DisplayEvent.VirtualDisplayReconfigured);
        }

        // The target carries physical and logical sizes and densities, plus the desktop-mode flag
        // read at send time.
        BleProto.SignatureInfo.TargetDisplayConfigurationBuilder tgt = BleProto.SignatureInfo.newBuilder();

        BleProto.DisplayInfo.Builder ddi = BleProto.DisplayInfo.newBuilder();
        ddi.setWidth(newConfig.width);
        ddi.setHeight(newConfig.height);
        ddi.setDpi(newConfig.densityDpi);
        ddi.setLogicalWidth(newConfig.logicalWidth);
        ddi.setLogicalHeight(newConfig.logicalHeight);
        ddi.setLogicalDpi(newConfig.logicalDpi);
        ddi.setInDeskTopMode(DesktopModeManager.getInstance().isDesktopMode());

        // Account for cutout if there is one
        if(newConfig.cutouts.size() > 0)
        {
            // Sent only when the config holds at least one rectangle; rectangles go out as stored,
            // with no rotation remapping.
            final CutoutInfo.Builder cutoutInfo = CutoutInfo.newBuilder();

            for(int i = 0; i < newConfig.cutouts.size(); i++)
            {
                Rect rect = newConfig.cutouts.get(i);
                EventBuilder.Builder topLeft = EventBuilder.newBuilder();
                EventBuilder.Builder bottomRight = EventBuilder.newBuilder();
                ClientLeConnectResponse.Builder b = ClientLeConnectResponse.newBuilder();

                topLeft.setX(rect.left);
                topLeft.setY(rect.top);
                bottomRight.setX(rect.right);
                bottomRight.setY(rect.bottom);

                b.setTopLeft(topLeft);
                b.setBottomRight(bottomRight);

                cutoutInfo.addRect(b);
            }

            EventBuilder.Builder topLeft = EventBuilder.newBuilder();
            EventBuilder.Builder bottomRight = EventBuilder.newBuilder();
            ClientLeConnectResponse.Builder b = ClientLeConnectResponse.newBuilder();

            // The cutout Rect holds the safe insets as fillCutoutInfo packed them, so they are
            // written back the same way.
            topLeft.setX(newConfig.cutout.left);
            topLeft.setY(newConfig.cutout.top);
            bottomRight.setX(newConfig.cutout.right);
            bottomRight.setY(newConfig.cutout.bottom);

            b.setTopLeft(topLeft);
            b.setBottomRight(bottomRight);

            cutoutInfo.setSafeInsets(b);

            ddi.setCutout(cutoutInfo);
        }

        // Account for rounded corners if any
        ClientLeDisconnectResponse.Builder roundedCornersInfo = ClientLeDisconnectResponse.newBuilder();
        // Same zero default as the physical report: only positive radii are set, and the block is
        // attached only when at least one exists.
        roundedCornersInfo.setTopLeft(0);
        roundedCornersInfo.setTopRight(0);
        roundedCornersInfo.setBottomLeft(0);
        roundedCornersInfo.setBottomRight(0);
        boolean reportRoundedCorners = false;

        if(newConfig.roundedTopLeft > 0)
        {
            reportRoundedCorners = true;
            DebugLog.debug(TAG, "Target RoundedCorner top-left: " + newConfig.roundedTopLeft);
            roundedCornersInfo.setTopLeft(newConfig.roundedTopLeft);
        }
        if(newConfig.roundedTopRight> 0)
        {
            reportRoundedCorners = true;
            DebugLog.debug(TAG, "Target RoundedCorner top-right: " + newConfig.roundedTopRight);
            roundedCornersInfo.setTopRight(newConfig.roundedTopRight);
        }
        if(newConfig.roundedBottomLeft > 0)
        {
            reportRoundedCorners = true;
            DebugLog.debug(TAG, "Target RoundedCorner bottom-left: " + newConfig.roundedBottomLeft);
            roundedCornersInfo.setBottomLeft(newConfig.roundedBottomLeft);
        }
        if(newConfig.roundedBottomRight > 0)
        {
            reportRoundedCorners = true;
            DebugLog.debug(TAG, "Target RoundedCorner bottom-right: " + newConfig.roundedBottomRight);
            roundedCornersInfo.setBottomRight(newConfig.roundedBottomRight);
        }

        if(reportRoundedCorners) {
            ddi.setRoundedCorners(roundedCornersInfo);
        }

        tgt.setTarget(ddi);
        BleProto.ClientEventBuilder builder = BleProto.newBuilder();
        builder.setSignatureInfo(tgt);
        DebugLog.debug(TAG, "Changing the target virtual device display configuration to: " + newConfig + " virtual device reboot expected=" + changed);
        host.getWorker().broadcast(builder);

        // The isSameAs result from before sending, not any reply from the peer.
        return changed;
    }

    /**
     * Calls each listener synchronously on the caller's thread, in subscription order, while
     * holding the subscribers lock.
     */
    private void publishEvent(DisplayConfigListener.DisplayEvent event)
    {
        Iterator iterator;
        synchronized(subscribers)
        {
            for (iterator = subscribers.iterator(); iterator.hasNext();)
            {
                DisplayConfigListener listener = (DisplayConfigListener)iterator.next();
                Object aobj[] = new Object[2];
                aobj[0] = event;
                aobj[1] = listener.getClass().getCanonicalName();
                DebugLog.verbose(TAG, "Publishing event %s to %s", aobj);
                listener.onDisplayEvent(event);
            }
        }
    }

    /**
     * Adds the listener once, and a repeated subscribe is logged and not added. If configuration
     * info is already valid the listener is told at once, outside the lock, even when it was
     * already subscribed.
     */
    public void subscribe(DisplayConfigListener listener)
    {
        DebugLog.debug(TAG, "Subscribing " + listener.getClass().getName());
        synchronized (subscribers)
        {
            if (subscribers.contains(listener))
            {
                DebugLog.error(TAG, "Subscriber " + listener.getClass().getName() + " already subscribed.");
            }
            else
            {
                subscribers.add(listener);
            }
        }
        if(virtualDisplayInfoValid)
        {
            listener.onDisplayEvent(DisplayConfigListener.DisplayEvent.VirtualDisplayInfoIsValid);
        }
    }

    /**
     * True when logical width or height differs from the physical value; density is not compared.
     * Physical 1080x2400 with logical 720x1600 gives true, and a null currentConfig gives false.
     */
    public boolean isDisplayChanged()
    {
        if(currentConfig == null)
            return false;
        else
            return currentConfig.logicalWidth != currentConfig.width || currentConfig.logicalHeight != currentConfig.height;
    }

    public interface DisplayConfigListener
    {

        /**
         * VirtualDisplayInfoIsValid follows a stored configuration message, NoChange and
         * Reconfigured come from selection and applyConfig, and Reset from reset.
         */
        public static enum DisplayEvent
        {
            VirtualDisplayInfoIsValid,
            VirtualDisplayNoChange,
            VirtualDisplayReconfigured,
            Reset
        }

        void onDisplayEvent(DisplayEvent displayevent);
    }

    public static final class Factory
    {
        private final EndpointHost transport;

        /**
         * Builds a fresh version bag, hands it to the new endpoint and registers that same bag
         * under TheAgentConnectionEndpoint.class.
         */
        public DisplayConfigurationEndpoint create(InterfaceRegistry registry)
        {
            EndpointVersions versionBag = DisplayConfigurationEndpoint.createVersionBag();
            DisplayConfigurationEndpoint endpoint = new DisplayConfigurationEndpoint(transport, versionBag);
            registry.addEndpoint(TheAgentConnectionEndpoint.class, versionBag);
            return endpoint;
        }

        /**
         * Package-private; DisplayConfigurationEndpointFactory.create calls it from the same
         * package.
         */
        Factory(EndpointHost transport)
        {
            this.transport = transport;
        }
    }
}
