package com.ixrerix.common.util;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.RequiresPermission;
import android.telephony.TelephonyManager;

/**
 * Connectivity helpers. getNetType returns one of the NETWORK_* codes below.
 */
public class NetWorkUtils {

  /**
   * Both ETHERNET and WIFI are reported as "WIFI" by getNetTypeName.
   */
  public static final int NETWORK_NULL = -1;          // no network

  public static final int NETWORK_ETHERNET = 1;       // ethernet

  public static final int NETWORK_WIFI = 2;           // wifi

  public static final int NETWORK_2G = 3;     // "2G"

  public static final int NETWORK_3G = 4;     // "3G"

  public static final int NETWORK_4G = 5;     // "4G"

  public static final int NETWORK_UNKNOWN = 6;    // "network-unknown"

  /**
   * Check the network state
   * By adding ACCESS_NETWORK_STATE permission, the app can access information about the network,
   * For example, which networks are available and connected.
   *
   * @param context The context of the application
   * @return Returns the availability state of the network; True indicates that the network is connected; False means the network is disconnected
   */
  public static boolean isNetWorkAvailable(Context context) {
    // Any exception, including a null context, counts as offline.
    try {
      ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
          .getSystemService(Context.CONNECTIVITY_SERVICE);
      if (manager != null) {
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that is only connecting counts as unavailable.
        if (info != null && info.isConnected()) {
          return true;
        }
      }
    } catch (Exception e) {

      e.printStackTrace();
    }

    return false;
  }

  /**
   * Check the network state: permission required: ACCESS_NETWORK_STATE
   */
  @RequiresPermission(allOf = {android.Manifest.permission.ACCESS_NETWORK_STATE})
  public static String getNetTypeName(Context context) {
    String name = null;
    int type = getNetType(context);
    switch (type) {
      case NETWORK_NULL:
        name = "network-null";
        break;
      case NETWORK_ETHERNET:
      case NETWORK_WIFI:
        name = "WIFI";
        break;
      case NETWORK_2G:
        name = "2G";
        break;
      case NETWORK_3G:
        name = "3G";
        break;
      case NETWORK_4G:
        name = "4G";
        break;
      case NETWORK_UNKNOWN:
        name = "network-unknown";
        break;
      // getNetType only returns the codes above, so "none" is never produced from it.
      default:
        name = "none";
        break;
    }
    return name;
  }

  /**
   * Determine if the phone is connected to the network
   */
  @RequiresPermission(allOf = {android.Manifest.permission.ACCESS_NETWORK_STATE})
  public static boolean hasNetWork(Context context) {
    // The two-argument overload has no null check; a null context there reaches getNetType's
    // catch, becomes NETWORK_UNKNOWN and returns defaultReturn.
    if (context == null) {
      return false;
    }
    return hasNetWork(context, true);
  }

  @RequiresPermission(allOf = {android.Manifest.permission.ACCESS_NETWORK_STATE})
  public static boolean hasNetWork(Context context, boolean defaultReturn) {
    int type = getNetType(context);
    if (type == NETWORK_NULL) {
      return false;
    } else if (type == NETWORK_UNKNOWN) {
      // Callers decide how an unknown type is treated; the one-argument overload passes true, so
      // unknown counts as connected.
      return defaultReturn;
    } else {
      return true;
    }
  }

  /**
   * Gets the current network type.
   * Requires the android.permission.ACCESS_NETWORK_STATE permission in AndroidManifest.xml
   */
  @RequiresPermission(allOf = {android.Manifest.permission.ACCESS_NETWORK_STATE})
  private static int getNetType(Context context) {
    // A missing manager or any exception yields UNKNOWN rather than NULL. Mobile, wifi and
    // ethernet are returned from the active network's type without checking whether it is
    // connected.
    int state;
    try {
      ConnectivityManager con = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      if (con != null) {
        NetworkInfo info = con.getActiveNetworkInfo();
        if (info != null) {

          switch (info.getType()) {
            // mobile network
            case ConnectivityManager.TYPE_MOBILE:
              // Any exception inside getMobileNetWork, such as a missing TelephonyManager, is
              // caught below and becomes NETWORK_UNKNOWN.
              state = getMobileNetWork(context);
              break;
            // wifi
            case ConnectivityManager.TYPE_WIFI:
              state = NETWORK_WIFI;
              break;
            case ConnectivityManager.TYPE_ETHERNET:
              state = NETWORK_ETHERNET;
              break;
            default:
              // Other transports map to UNKNOWN while connected or connecting and to NULL
              // otherwise.
              if (info.isConnectedOrConnecting()) {
                state = NETWORK_UNKNOWN;
              } else {
                state = NETWORK_NULL;
              }
          }
        } else {
          state = NETWORK_NULL;
        }
      } else {
        state = NETWORK_UNKNOWN;
      }
    } catch (Exception e) {
      state = NETWORK_UNKNOWN;
    }
    return state;
  }

    /**
     * Determines if GPS is enabled
     */
    public static boolean isGpsOpen(Context context){
        LocationManager locationManager=(LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //判断GPS模块是否开启
        if(locationManager!=null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            return true;
        }else{
            return false;
        }

    }

  /**
   * Permission： <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE" />
   * Type of carrier for mobile data
   */
  private static int getMobileNetWork(Context context) {
    // Radio types not listed below fall back to 3G.
    int state = NETWORK_3G;
    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    switch (tm.getNetworkType()) {

      // network type unknown
      case TelephonyManager.NETWORK_TYPE_UNKNOWN:
        state = NETWORK_UNKNOWN;
        break;
      // gprs  NETWORK_TYPE_GPRS
      case TelephonyManager.NETWORK_TYPE_GPRS:
        state = NETWORK_2G;
        break;
      // EDGE is considered  2G NETWORK
      case TelephonyManager.NETWORK_TYPE_EDGE:
        state = NETWORK_2G;
        break;
      // UMTS（Wideband CDMA (WCDMA),3G）
      case TelephonyManager.NETWORK_TYPE_UMTS:
        state = NETWORK_3G;
        break;
      // CDMA, Code Division Multiple Access
      case TelephonyManager.NETWORK_TYPE_CDMA:
        state = NETWORK_2G;
        break;
      // cdma.（Evolution-Data Optimized)
      case TelephonyManager.NETWORK_TYPE_EVDO_0:
        state = NETWORK_3G;
        break;
      // An upgrade from  EVDO_0
      case TelephonyManager.NETWORK_TYPE_EVDO_A:
        state = NETWORK_3G;
        break;
      // 1xRTT
      case TelephonyManager.NETWORK_TYPE_1xRTT:
        state = NETWORK_2G;
        break;
      // HSDPA (High Speed Downlink Packet Access)
      case TelephonyManager.NETWORK_TYPE_HSDPA:
        state = NETWORK_3G;
        break;
      // HSUPA (High Speed Uplink Packet Access)
      case TelephonyManager.NETWORK_TYPE_HSUPA:
        state = NETWORK_3G;
        break;
      // HSPA (High Speed Packet Access)
      case TelephonyManager.NETWORK_TYPE_HSPA:
        state = NETWORK_3G;
        break;
      // EVDO revision B
      case TelephonyManager.NETWORK_TYPE_EVDO_B:
        state = NETWORK_3G;
        break;
      // eHRPD
      case TelephonyManager.NETWORK_TYPE_EHRPD:
        state = NETWORK_3G;
        break;
      // LTE (Long Term Evolution)
      case TelephonyManager.NETWORK_TYPE_LTE:
        state = NETWORK_4G;
        break;
      // HSPA+ (High Speed Packet Access Plus)
      case TelephonyManager.NETWORK_TYPE_HSPAP:
        state = NETWORK_4G;
        break;
      // iDEN
      case TelephonyManager.NETWORK_TYPE_IDEN:
        state = NETWORK_2G;
        break;
      // Types added to TelephonyManager later, for example NETWORK_TYPE_NR, land here as 3G.
      default:
        state = NETWORK_3G;
        break;
    }
    return state;
  }

}
