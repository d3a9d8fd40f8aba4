package app.remote.notifications;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.app.Notification;
import app.diag.DebugLog;

/**
 * Each notification becomes a HashMap keyed by the JSON field names used below.
 */
public class NotificationParser {
   
    /**
     * List of all notifications received from the server, each as a map of its field values.
     */
    private List notificationList;
    
    private Map fieldMap;
    
    
    public NotificationParser() {
        notificationList = new ArrayList();
        fieldMap = new HashMap();
    }
    
    
    /**
     * Creates a NotificationParser whose list holds the notifications parsed from the given
     * JSON array string. Parse errors are logged and leave the list as far as it was filled.
     * @param jsonNotifications The JSON array of notifications used to build the list.
     */
    public static NotificationParser parse(final String jsonNotifications) {
       // A bj.c_2 thrown while reading the array ends the loop. Entries added before it stay in
       // the list, and the parser is still returned.
       final NotificationParser parser = new NotificationParser();

       try {
          final bj.b_2 notifications = new bj.b_2(jsonNotifications);
          // Maps are added in array order.
          for (int i = 0; i < notifications.e(); i++) {
             parser.notificationList.add(toNotificationMap(notifications.c(i)));
          }
       } catch (final bj.c_2 jscE) {
          DebugLog.error("RemoteNotifications", jscE, "Error decoding JSON notification string");
       }
       return parser;
    }
    
    
    /**
     * Every map gets this same fixed set of keys, whatever fields the input holds. The values
     * passed for Priority and Visibility equal RemoteNotification's initial values.
     */
    private static HashMap toNotificationMap(final bj.d_2 jsonNotification) {
      final HashMap notificationMap = new HashMap();
      notificationMap.put("MajorVersion", jsonNotification.o("MajorVersion", 0));
      notificationMap.put("MinorVersion", jsonNotification.o("MinorVersion", 0));
      notificationMap.put("PackageName", jsonNotification.q("PackageName", null));
      notificationMap.put("AppName", jsonNotification.q("AppName", null));
      notificationMap.put("Tag", jsonNotification.q("Tag", null));
      notificationMap.put("NotificationId", jsonNotification.q("NotificationId", null));
      notificationMap.put("PostedTimeMS", jsonNotification.q("PostedTimeMS", null));
      notificationMap.put("NotificationTitle", jsonNotification.q("NotificationTitle", null));
      notificationMap.put("NotificationText", jsonNotification.q("NotificationText", null));
      notificationMap.put("TickerText", jsonNotification.q("TickerText", null));
      notificationMap.put("SubText", jsonNotification.q("SubText", null));
      notificationMap.put("GroupName", jsonNotification.q("GroupName", null));
      notificationMap.put("IsGroupSummary", jsonNotification.n("IsGroupSummary", false));
      notificationMap.put("GroupSummary", jsonNotification.q("GroupSummary", null));
      notificationMap.put("Progress", jsonNotification.o("Progress", -1));
      notificationMap.put("ProgressMax", jsonNotification.o("ProgressMax", -1));
      notificationMap.put("ProgressType", jsonNotification.q("Progress", null));
      notificationMap.put("Priority", jsonNotification.o("Priority", Notification.PRIORITY_DEFAULT));
      notificationMap.put("Category", jsonNotification.q("Category", null));
      notificationMap.put("Visibility", jsonNotification.o("Visibility", Notification.VISIBILITY_PRIVATE));
      notificationMap.put("LargeIcon", jsonNotification.q("LargeIcon", null));
      notificationMap.put("SmallIcon", jsonNotification.q("SmallIcon", null));
      notificationMap.put("IsOngoing", jsonNotification.n("IsOngoing", false));
      notificationMap.put("IsClearable", jsonNotification.n("IsClearable", false));
      notificationMap.put("UNID", jsonNotification.q("UNID", null));
      notificationMap.put("VirtualDeviceId", jsonNotification.q("VirtualDeviceId", null));
      return notificationMap;
    }


    /**
     * List of all notifications received from the server, each as a map of its field values.
     * @return the list of notification maps
     */
    public List getNotifications() {
      // Returns the parser's own list, not a copy, so caller changes show in later calls.
      return this.notificationList;
   }
}
