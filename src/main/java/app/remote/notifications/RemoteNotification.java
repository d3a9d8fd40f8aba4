/*
 * Holds the fields of one notification received from the server: setters fill them, and getters
 * read them back. NotificationStore builds a match key from the package name, tag and notification
 * id, and hides entries whose dismissed flag is set. The small icon is decoded from Base64 into a
 * bitmap as soon as it is set. The large icon is kept as text and decoded again on each
 * decodeLargeIcon call. Numeric text fields are parsed with a fallback of 0 rather than throwing.
 */
package app.remote.notifications;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import app.diag.DebugLog;

public class RemoteNotification {

   /**
    * Boxed and null until setClearable runs, so anything that reads it as a primitive boolean, as
    * NotificationStore.isClearable does, needs it set first or unboxing throws
    * NullPointerException.
    */
   private Boolean clearable;

   /**
    * Also boxed and null until setOngoing runs, with the same unboxing rule for
    * NotificationStore.isDismissable.
    */
   private Boolean ongoing;

   /**
    * Still Base64 text; it becomes a bitmap only when decodeLargeIcon is called.
    */
   private String largeIconData;

   private Bitmap smallIcon;

   /**
    * Set only through setNumEvents, which stores 0 when the text is not an integer.
    */
   private int numEvents;

   private String notificationId;

   private String text;

   private String title;

   private String packageName;

   private String appName;

   private String postedTime;

   private String subText;

   private String tag;

   private String tickerText;

   private boolean groupSummaryFlag;

   private String groupSummary;

   private String categoryValue;

   private String virtualDeviceId;

   private String userId;

   /**
    * A dismissed item stays in the store's list, but getVisibleNotifications leaves it out.
    */
   private boolean dismissed = false;

   /**
    * -1 means no progress value was given, which matches the parser's default for Progress and
    * ProgressMax.
    */
   int progress = -1;

   int progressMax = -1;

   String progressType = "";

   /**
    * Same default the parser uses when Priority is absent.
    */
   int priority = Notification.PRIORITY_DEFAULT;

   String category = "";

   int visibility = Notification.VISIBILITY_PRIVATE;

   public void setDismissed(final boolean dismissed) {
		this.dismissed = dismissed;
	}

   public void setPostedTime(final String postedTime) {
      this.postedTime = postedTime;
   }

   public void setPriority(final int priority) {
      this.priority = priority;
   }

   public void setProgress(final int progress) {
      this.progress = progress;
   }

   public void setProgressMax(final int progressMax) {
      this.progressMax = progressMax;
   }

   public void setProgressType(final String progressType) {
      this.progressType = progressType;
   }

   /**
    * Decodes with the standard Base64 alphabet and no line wrapping. Any exception thrown while
    * decoding, for example on bad Base64 text, is logged and leaves the icon null.
    */
   public void setSmallIcon(final String data) {
      byte[] imageByteArray = null;

      try {
         imageByteArray = Base64.decode(data, Base64.NO_WRAP);
      } catch (final Exception e) {
          DebugLog.logException("RemoteNotificationData", e, "Decode error for notification icon: %s", e.getLocalizedMessage());
      }

      // Reached with null only when decoding threw, so the previous icon is replaced by null
      // rather than kept.
      if (imageByteArray == null) {
         this.smallIcon = null;
         return;
      }

      final BitmapFactory.Options options = new BitmapFactory.Options();
      options.inPreferredConfig = Bitmap.Config.ARGB_8888;
      // BitmapFactory returns null when the bytes are not a readable image, so getSmallIcon can
      // return null even after successful Base64 decoding.
      this.smallIcon = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length, options);
   }

   public void setSubText(final String subText) {
      this.subText = subText;
   }

   public void setTag(final String tag) {
      this.tag = tag;
   }

   public void setTickerText(final String tickerText) {
      this.tickerText = tickerText;
   }

   public void setVisibility(final int visibility) {
      this.visibility = visibility;
   }

   /**
    * @return the clearable
    */
   public Boolean getClearable() {
      return this.clearable;
   }

   /**
    * @return the ongoing
    */
   public Boolean getOngoing() {
      return this.ongoing;
   }

   /**
    * @return Decoded bitmap for the large notification icon
    */
   public Bitmap decodeLargeIcon() {
      // Uses the URL-safe alphabet without padding, unlike setSmallIcon. Nothing is caught here,
      // so malformed text reaches the caller as an exception. The bitmap is rebuilt on every call,
      // so callers that need it often should keep the result.
      final byte[] imageByteArray = Base64.decode(this.largeIconData, Base64.URL_SAFE | Base64.NO_WRAP
            | Base64.NO_PADDING);

      final BitmapFactory.Options options = new BitmapFactory.Options();
      options.inPreferredConfig = Bitmap.Config.ARGB_8888;

      return BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length, options);
   }

   public String getNotificationId() {
      return this.notificationId;
   }

   /**
    * Parses the string id, for example "42" to 42. Text such as "abc", or a null id, makes
    * parseInt throw NumberFormatException, which is logged, and 0 is returned.
    */
   public int getNumericId() {
      int nId = 0;

      try {
         nId = Integer.parseInt(this.notificationId);
      } catch (final NumberFormatException e) {
          DebugLog.logException("RemoteNotificationData", e, "Notification is not a valid integer: %s", e.getLocalizedMessage());
      }

      return nId;
   }

   /**
    * @return the notificationText
    */
   public String getText() {
      return this.text;
   }

   /**
    * @return the notificationTitle
    */
   public String getTitle() {
      return this.title;
   }

   /**
    * @return the packageName
    */
   public String getPackageName() {
      return this.packageName;
   }

   public String getPostedTime() {
      return this.postedTime;
   }

   public Bitmap getSmallIcon() {
      return this.smallIcon;
   }

   public String getSubText() {
      return this.subText;
   }

   public String getTag() {
      return this.tag;
   }

   public String getTickerText() {
      return this.tickerText;
   }

   public boolean isDismissed() {
		return this.dismissed;
	}

   /**
    * Sets the notification category value of the notification.
    * 
    * @param category
    *           The contents of the category field.
    */
   public void setCategory(final String category) {
      this.category = category;
   }

   /**
    * Sets the group value field of this notification to the argument.
    * 
    * @param groupValue
    *           The contents of the GROUP field.
    */
   public void setGroupName(final String groupValue) {
      // The group value is stored in categoryValue, a field separate from the category field that
      // setCategory writes and toString prints.
      this.categoryValue = groupValue;
   }

   /**
    * Sets the group summary value of the notification.
    * 
    * @param gSummary
    *           The contents of the group summary field.
    */
   public void setGroupSummary(final String gSummary) {
      this.groupSummary = gSummary;
   }

   /**
    * @param clearable
    *           the clearable to set
    */
   public void setClearable(final Boolean clearable) {
      this.clearable = clearable;
   }

   public void setGroupSummaryFlag(final boolean summaryFlag) {
      this.groupSummaryFlag = summaryFlag;
   }

   /**
    * @param ongoing
    *           the ongoing to set
    */
   public void setOngoing(final Boolean ongoing) {
      this.ongoing = ongoing;
   }

   @Override
   public String toString() {
      // Prints every field, including the raw large icon text, so the output can be long. appName,
      // userId and virtualDeviceId are not assigned anywhere in this class and print as null.
      String str = this.getClass().getName() + "[";
      str += "VirtualDeviceId=" + this.virtualDeviceId + ", ";
      str += "PackageName=" + this.packageName + ", ";
      str += "AppName=" + this.appName + ", ";
      str += "NotificationId=" + this.notificationId + ", ";
      str += "UserId=" + this.userId + ", ";
      str += "Tag=" + this.tag + ", ";
      str += "PostedTimeMS=" + this.postedTime + ", ";
      str += "NotificationText=" + this.text + ", ";
      str += "SmallIcon=" + this.smallIcon + ", ";
      str += "LargeIcon=" + this.largeIconData + ", ";
      str += "IsOngoing=" + this.ongoing + ", ";
      str += "NotificationTitle=" + this.title + ", ";
      str += "NumEventsRepresented=" + this.numEvents + ", ";
      str += "SubText=" + this.subText + ", ";
      str += "TickerText=" + this.tickerText + ", ";
      str += "IsGroupSummary=" + this.groupSummaryFlag + ", ";
      str += "GroupSummary=" + this.groupSummary + ", ";
      str += "Progress=" + this.progress + ", ";
      str += "ProgressMax=" + this.progressMax + ", ";
      str += "ProgressType=" + this.progressType + ", ";
      str += "Priority=" + this.priority + ", ";
      str += "Category=" + this.category + ", ";
      str += "Visibility=" + this.visibility;
      str += "]";
      return str;
   }

   public void setLargeIcon(final String largeIconData) {
      this.largeIconData = largeIconData;
   }

   /**
    * @param notificationId
    *           the notificationId to set
    */
   public void setNotificationId(final String notificationId) {
      this.notificationId = notificationId;
   }

   /**
    * @param notificationText
    *           the notificationText to set
    */
   public void setText(final String notificationText) {
      this.text = notificationText;
   }

   /**
    * @param notificationTitle
    *           the notificationTitle to set
    */
   public void setTitle(final String notificationTitle) {
      this.title = notificationTitle;
   }

   /**
    * @param numRepresented
    *           the numRepresented to set
    */
   public void setNumEvents(final String numRepresented) {
      // For example "3" stores 3, while "x" or null stores 0 without logging, which differs from
      // getNumericId.
      try {
         this.numEvents = Integer.parseInt(numRepresented);
      } catch (final NumberFormatException e) {
         this.numEvents = 0;
      }
   }

   /**
    * @param packageName
    *           the packageName to set
    */
   public void setPackageName(final String packageName) {
      this.packageName = packageName;
   }

}
