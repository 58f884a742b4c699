/*
 * Turns server heatmap data, a base coordinate plus integer offsets, into view-model GPS point
 * lists, then gathers the chosen halves as (latitude, longitude) pairs. The pairs are converted to
 * AMap or Google Maps LatLng lists and drawn as a heatmap tile overlay with one shared five-stop
 * gradient, after which the camera is moved to fit the given bounds. The usual order is
 * toViewModel, then collectPoints, then an optional HeatmapCoordinateConverter pass, then the
 * LatLng conversion, then the overlay call. The nested converter rewrites points in place from
 * WGS-84 to GCJ-02 through a native library that it loads.
 */
package unnamed;

import android.graphics.Color;
import android.util.Pair;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.Gradient;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.GoogleMap;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.Heatmap;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.HeatmapViewModel;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.helper.GPSPoint;
import com.ixbetia.platform.heatmap.HmPoint;
import com.ixbetia.platform.heatmap.HmUtils;
import com.ixbetia.platform.heatmap.HmWeightPoint;

import java.util.ArrayList;
import java.util.List;

public class HeatmapHelper {

  /**
   * Support depends only on LocaleUtils' region check.
   */
  public static boolean isHeatmapSupported() {
    return LocaleUtils.isChinaRegion();
  }

  /**
   * With halves present, the flags pick which halves to include, and both false yields an empty
   * list. Without halves, the flags are ignored and the full map is used.
   */
  public static List<Pair<Double, Double>> collectPoints(HeatmapViewModel heatmap,
      boolean showFirst, boolean showSecond) {
    List<Pair<Double, Double>> pairs = new ArrayList<>();

    boolean hasTwoHalf = heatmap.isHasHalves();

    List<GPSPoint> full = heatmap.getFullMap();
    List<GPSPoint> part1 = heatmap.getFirstHalfMap();
    List<GPSPoint> part2 = heatmap.getSecondHalfMap();

    if (hasTwoHalf) {
      if (showFirst) {
        pairs.addAll(toPairs(part1));
      }
      if (showSecond) {
        pairs.addAll(toPairs(part2));
      }
    } else {
      pairs.addAll(toPairs(full));
    }

    return pairs;
  }

  /**
   * Offsets are in units of 1e-5 degree. Index 1 is added to base.first and index 0 to
   * base.second, and an optional index 2 repeats the point that many times. For example, base
   * (30.0, 120.0) with offset [200, -100, 3] adds (29.999, 120.002) three times. A weight of 0 or
   * less adds nothing, and a list shorter than two elements throws.
   */
  private static void appendOffsetPoints(Pair<Double, Double> base, List<Pair<Double, Double>> points,
      List<List<Integer>> offsetPoints) {
    if (offsetPoints == null) {
      return;
    }
    double factor = Math.pow(10, -5);
    for (List<Integer> point : offsetPoints) {
      Integer lng = point.get(1);
      Integer lat = point.get(0);

      Integer weight;
      // Only a three-element entry carries a weight; entries of any other size count once.
      if (point.size() == 3) {
        weight = point.get(2);
      } else {
        weight = 1;
      }

      while (weight-- > 0) {
        points.add(Pair.create(base.first + lng * factor, base.second + lat * factor));
      }
    }
  }

  /**
   * Pair first becomes latitude and second becomes longitude, the reverse of toPair.
   */
  public static List<LatLng> toLatLngs(List<Pair<Double, Double>> points) {
    List<LatLng> latLngs = new ArrayList<>();
    for (Pair<Double, Double> point : points) {
      LatLng latLng = new LatLng(point.first, point.second);
      latLngs.add(latLng);
    }
    return latLngs;
  }

  public static List<com.google.android.gms.maps.model.LatLng> toGoogleLatLngs(
      List<Pair<Double, Double>> points) {
    List<com.google.android.gms.maps.model.LatLng> latLngs = new ArrayList<>();
    for (Pair<Double, Double> point : points) {
      com.google.android.gms.maps.model.LatLng latLng =
          new com.google.android.gms.maps.model.LatLng(point.first, point.second);
      latLngs.add(latLng);
    }
    return latLngs;
  }

  /**
   * Returns null without drawing or moving the camera when either list is null or empty. The
   * gradient needs its five colors and five start points in matching order.
   */
  public static TileOverlay addHeatmapOverlay(AMap mapView, List<LatLng> latLngs,
      List<LatLng> boundsPoints) {
    if (latLngs == null || latLngs.size() == 0 || boundsPoints == null
        || boundsPoints.size() == 0) {
      return null;
    }

    HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();

    builder.data(latLngs);

    int[] colors = {
        Color.parseColor("#220DFF"), Color.parseColor("#22FFC5"), Color.parseColor("#37FF22"),
        Color.parseColor("#EFFF22"), Color.parseColor("#FF5722")
    };
    Gradient gradient = new Gradient(colors, new float[] {
        0.2F, 0.4F, 0.7F, 0.9F, 1.0F
    });
    HeatmapTileProvider provider = builder.gradient(gradient).transparency(0.8f).build();
    TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
    tileOverlayOptions.tileProvider(provider);

    TileOverlay tileOverlay = mapView.addTileOverlay(tileOverlayOptions);

    // The 50 dp padding is converted to pixels so the margin around the bounds is the same on
    // every screen density.
    moveCameraToBounds(mapView, boundsPoints,
        DimenUtils.dpToPx(ZeppApplication.getAppContext(), 50));

    return tileOverlay;
  }

  /**
   * Callers in this class pass a non-empty list, since addHeatmapOverlay checks for that before
   * calling.
   */
  public static void moveCameraToBounds(AMap mapView, List<LatLng> latLngs, int padding) {
    LatLngBounds.Builder builder = LatLngBounds.builder();
    for (LatLng latLng : latLngs) {
      builder.include(latLng);
    }
    mapView.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
  }

  /**
   * Mirrors addHeatmapOverlay for Google Maps, using the same colors and stops, and returns null
   * on empty or null input.
   */
  public static com.google.android.gms.maps.model.TileOverlay addGoogleHeatmapOverlay(
      GoogleMap mapView,
      List<com.google.android.gms.maps.model.LatLng> latLngs,
      List<com.google.android.gms.maps.model.LatLng> boundsPoints) {
    if (latLngs == null || latLngs.size() == 0 || boundsPoints == null
        || boundsPoints.size() == 0) {
      return null;
    }

    com.google.maps.android.heatmaps.HeatmapTileProvider.Builder builder =
        new com.google.maps.android.heatmaps.HeatmapTileProvider.Builder();

    builder.data(latLngs);

    int[] colors = {
        Color.parseColor("#220DFF"), Color.parseColor("#22FFC5"), Color.parseColor("#37FF22"),
        Color.parseColor("#EFFF22"), Color.parseColor("#FF5722")
    };
    com.google.maps.android.heatmaps.Gradient gradient =
        new com.google.maps.android.heatmaps.Gradient(colors, new float[] {
            0.2F, 0.4F, 0.7F, 0.9F, 1.0F
        });

    com.google.maps.android.heatmaps.HeatmapTileProvider provider =
        builder.gradient(gradient).opacity(0.8f).build();

    com.google.android.gms.maps.model.TileOverlayOptions tileOverlayOptions =
        new com.google.android.gms.maps.model.TileOverlayOptions();
    tileOverlayOptions.tileProvider(provider);

    com.google.android.gms.maps.model.TileOverlay tileOverlay =
        mapView.addTileOverlay(tileOverlayOptions);
    moveGoogleCameraToBounds(mapView, boundsPoints,
        DimenUtils.dpToPx(ZeppApplication.getAppContext(), 50));

    return tileOverlay;
  }

  /**
   * The list must not be empty: building bounds from an empty builder throws, and that call sits
   * outside the try.
   */
  public static void moveGoogleCameraToBounds(final GoogleMap mapView,
      List<com.google.android.gms.maps.model.LatLng> latLngs, final int padding) {
    com.google.android.gms.maps.model.LatLngBounds.Builder builder =
        com.google.android.gms.maps.model.LatLngBounds.builder();
    for (com.google.android.gms.maps.model.LatLng latLng : latLngs) {
      builder.include(latLng);
    }
    final com.google.android.gms.maps.model.LatLngBounds bounds = builder.build();
    // Google Maps throws when bounds are applied before the map has been laid out, so a failure
    // here is retried once the map reports it has loaded.
    try {
      mapView.moveCamera(com.google.android.gms.maps.CameraUpdateFactory
          .newLatLngBounds(bounds, padding));
    } catch (Exception e) {
      e.printStackTrace();
      mapView.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
        @Override public void onMapLoaded() {
          mapView.moveCamera(com.google.android.gms.maps.CameraUpdateFactory
              .newLatLngBounds(bounds, padding));
        }
      });
    }
  }

  /**
   * HmPoint takes the second component first, and each point gets weight 1, so repeated points in
   * the list are what add weight.
   */
  public static ArrayList<HmWeightPoint> toWeightPoints(List<Pair<Double, Double>> points) {
    ArrayList<HmWeightPoint> weightPoints = new ArrayList<>();
    for (Pair<Double, Double> point : points) {
      HmPoint hmPoint = new HmPoint(point.second, point.first);
      weightPoints.add(new HmWeightPoint(hmPoint, 1));
    }
    return weightPoints;
  }

  public static Pair<Double, Double> toPair(LatLng latLng) {
    return Pair.create(latLng.latitude, latLng.longitude);
  }

  public static Pair<Double, Double> toPair(com.google.android.gms.maps.model.LatLng latLng) {
    return Pair.create(latLng.latitude, latLng.longitude);
  }

  /**
   * Base index 0 becomes the pair's first component and index 1 the second. A missing base throws,
   * because nothing here catches it.
   */
  public static HeatmapViewModel toViewModel(Heatmap remoteHeatmap) {
    HeatmapViewModel heatmap = new HeatmapViewModel();

    heatmap.setEditing(remoteHeatmap.getEditing());

    List<Pair<Double, Double>> tempPoints = new ArrayList<>();

    Pair<Double, Double> base =
        Pair.create(remoteHeatmap.getBase().get(0), remoteHeatmap.getBase().get(1));
    // The one scratch list is cleared before each map. This is safe because toGpsPoints copies the
    // points into a new list.
    tempPoints.clear();
    appendOffsetPoints(base, tempPoints, remoteHeatmap.getFullMap());
    heatmap.setFullMap(toGpsPoints(tempPoints));

    tempPoints.clear();
    appendOffsetPoints(base, tempPoints, remoteHeatmap.getFirstHalfMap());
    heatmap.setFirstHalfMap(toGpsPoints(tempPoints));

    tempPoints.clear();
    appendOffsetPoints(base, tempPoints, remoteHeatmap.getSecondHalfMap());
    heatmap.setSecondHalfMap(toGpsPoints(tempPoints));

    heatmap.setHasHalves(remoteHeatmap.isHasTwoHalves());
    return heatmap;
  }

  /**
   * Keeps the pair order, first then second, and toPairs reverses it, so the two round-trip.
   */
  private static List<GPSPoint> toGpsPoints(List<Pair<Double, Double>> points) {
    List<GPSPoint> gpsPoints = new ArrayList<>();
    for (Pair<Double, Double> pair : points) {
      gpsPoints.add(new GPSPoint(pair.first, pair.second));
    }
    return gpsPoints;
  }

  private static List<Pair<Double, Double>> toPairs(List<GPSPoint> gpsPoints) {
    List<Pair<Double, Double>> points = new ArrayList<>();
    for (GPSPoint gpsPoint : gpsPoints) {
      points.add(Pair.create(gpsPoint.getLatitude(), gpsPoint.getLongitude()));
    }
    return points;
  }

  /**
   * Every conversion is an instance method, so the native library loaded in the constructor is
   * present before any conversion runs; loading the same name again in one class loader is
   * ignored.
   */
  public static class HeatmapCoordinateConverter {

    public HeatmapCoordinateConverter() {
      System.loadLibrary("zplheatmap-native");
    }

    /**
     * Replaces each (latitude, longitude) pair in place. The list must allow set(), and order and
     * size are kept. The point is built with the second component first and read back as (Y, X).
     */
    public void convertToGcj02(List<Pair<Double, Double>> srcData) {
      for (int i = 0; i < srcData.size(); i++) {
        Pair<Double, Double> pair = srcData.get(i);
        HmPoint wgs =
            HmUtils.wgs84ToGcj02(new HmPoint(pair.second, pair.first));
        srcData.set(i, Pair.create(wgs.getY(), wgs.getX()));
      }
    }

    /**
     * Same in-place rewrite as convertToGcj02, applied to AMap LatLng objects.
     */
    public void convertLatLngs(List<LatLng> srcData) {
      for (int i = 0; i < srcData.size(); i++) {
        LatLng pair = srcData.get(i);
        HmPoint wgs =
            HmUtils.wgs84ToGcj02(new HmPoint(pair.longitude, pair.latitude));
        srcData.set(i, new LatLng(wgs.getY(), wgs.getX()));
      }
    }

    /**
     * Same in-place rewrite, applied to Google Maps LatLng objects.
     */
    public void convertGoogleLatLngs(List<com.google.android.gms.maps.model.LatLng> srcData) {
      for (int i = 0; i < srcData.size(); i++) {
        com.google.android.gms.maps.model.LatLng pair = srcData.get(i);
        HmPoint wgs =
            HmUtils.wgs84ToGcj02(new HmPoint(pair.longitude, pair.latitude));
        srcData.set(i,
            new com.google.android.gms.maps.model.LatLng(wgs.getY(), wgs.getX()));
      }
    }
  }
}
