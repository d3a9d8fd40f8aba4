/*
 * Holds a media entry's text fields, URL and thumbnail, and derives an integer hash from the
 * description's UTF-8 bytes. getHash delegates to computeHash, which caches its result in the hash
 * field, and setHash can preset that field so no computation happens.
 */
package app.model.base;

import android.graphics.Bitmap;

import java.io.UnsupportedEncodingException;

public abstract
class MediaItem
{
  protected int hash;
  public String description;
  public String url;
  public String title;
  public String subtitle;
  public Bitmap thumbnail;

  public
  int getHash() {
    return computeHash();
  }

  public
  Bitmap getThumbnail() {
    return this.thumbnail;
  }

  public
  String getDescription() {
    return this.description;
  }

  public
  String getUrl() {
    return this.url;
  }

  public
  int computeHash() {
    // Zero means not yet computed, so a hash that really works out to 0 is recomputed on every
    // call.
    if(hash == 0) {
      // An empty description returns 0 without caching, and a null description throws
      // NullPointerException here.
      if(description.length() == 0)
        return 0;

      byte[] bytes;
      try { bytes = description.getBytes("UTF8"); }
      catch(UnsupportedEncodingException e) {
        bytes = description.getBytes();
        e.printStackTrace();
      }

      // Bytes are signed, so for example bytes {65, 66} give 31*65+66 = 2081, while bytes of 0x80
      // or above add negative values.
      for(byte b : bytes)
        hash = 31*hash + b;
    }
    return hash;
  }

  public
  void setHash(int hash) {
    this.hash = hash;
  }

  public
  void setThumbnail(Bitmap thumb) {
    this.thumbnail = thumb;
  }

  public
  void setUrl(String url) {
    this.url = url;
  }
}
