package app.remote.notifications;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.app.Notification;
import app.diag.DebugLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
       // A JSONException thrown while reading the array ends the loop. Entries added before it stay in
       // the list, and the parser is still returned.
       final NotificationParser parser = new NotificationParser();

       try {
          final JSONArray notifications = new JSONArray(jsonNotifications);
          // Maps are added in array order.
          for (int i = 0; i < notifications.length(); i++) {
             parser.notificationList.add(toNotificationMap(notifications.getJSONObject(i)));
          }
       } catch (final JSONException jscE) {
          DebugLog.error("RemoteNotifications", jscE, "Error decoding JSON notification string");
       }
       return parser;
    }
    
    
    /**
     * Every map gets this same fixed set of keys, whatever fields the input holds. The values
     * passed for Priority and Visibility equal RemoteNotification's initial values.
     */
    private static HashMap toNotificationMap(final JSONObject jsonNotification) {
      final HashMap notificationMap = new HashMap();
      notificationMap.put("MajorVersion", jsonNotification.optInt("MajorVersion", 0));
      notificationMap.put("MinorVersion", jsonNotification.optInt("MinorVersion", 0));
      notificationMap.put("PackageName", jsonNotification.optString("PackageName", null));
      notificationMap.put("AppName", jsonNotification.optString("AppName", null));
      notificationMap.put("Tag", jsonNotification.optString("Tag", null));
      notificationMap.put("NotificationId", jsonNotification.optString("NotificationId", null));
      notificationMap.put("PostedTimeMS", jsonNotification.optString("PostedTimeMS", null));
      notificationMap.put("NotificationTitle", jsonNotification.optString("NotificationTitle", null));
      notificationMap.put("NotificationText", jsonNotification.optString("NotificationText", null));
      notificationMap.put("TickerText", jsonNotification.optString("TickerText", null));
      notificationMap.put("SubText", jsonNotification.optString("SubText", null));
      notificationMap.put("GroupName", jsonNotification.optString("GroupName", null));
      notificationMap.put("IsGroupSummary", jsonNotification.optBoolean("IsGroupSummary", false));
      notificationMap.put("GroupSummary", jsonNotification.optString("GroupSummary", null));
      notificationMap.put("Progress", jsonNotification.optInt("Progress", -1));
      notificationMap.put("ProgressMax", jsonNotification.optInt("ProgressMax", -1));
      notificationMap.put("ProgressType", jsonNotification.optString("ProgressType", null));
      notificationMap.put("Priority", jsonNotification.optInt("Priority", Notification.PRIORITY_DEFAULT));
      notificationMap.put("Category", jsonNotification.optString("Category", null));
      notificationMap.put("Visibility", jsonNotification.optInt("Visibility", Notification.VISIBILITY_PRIVATE));
      notificationMap.put("LargeIcon", jsonNotification.optString("LargeIcon", null));
      notificationMap.put("SmallIcon", jsonNotification.optString("SmallIcon", null));
      notificationMap.put("IsOngoing", jsonNotification.optBoolean("IsOngoing", false));
      notificationMap.put("IsClearable", jsonNotification.optBoolean("IsClearable", false));
      notificationMap.put("UNID", jsonNotification.optString("UNID", null));
      notificationMap.put("VirtualDeviceId", jsonNotification.optString("VirtualDeviceId", null));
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
