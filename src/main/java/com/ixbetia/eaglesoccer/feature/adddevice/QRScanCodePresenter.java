/*
 * Presenter for sensor lookup: it sends register or fetch requests through the sensor repository
 * on the io scheduler, observes them on the main thread, and reports the outcome to the view. Both
 * requests share one subscriber factory, with type 1 for saveSensor and type 2 for checkQrCode.
 * The subscriber saves the returned sensors, picks one, logs an analytics event, and on completion
 * routes the view. Server error codes become CheckSensorResultCode values. unSubscribe cancels and
 * nulls the CompositeSubscription, after which requests are ignored until subscribe runs again.
 */
package com.ixbetia.eaglesoccer.feature.adddevice;

import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.SensorsInfoObject;
import com.ixbetia.eaglesoccer.exception.ZeppErroResponseException;
import com.ixbetia.eaglesoccer.network.response.ServerCodeError;

import io.realm.RealmModel;

import java.util.List;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import unnamed.AnalyticsTracker2;
import unnamed.AppLogger;
import unnamed.NetworkUtils;
import unnamed.SensorContract;
import unnamed.SensorRepositoryImpl;
import unnamed.TimeFormatUtil;

public class QRScanCodePresenter implements SensorContract.SensorPresenter {
    String tag = this.getClass().getCanonicalName();

    private final SensorRepositoryImpl dataRepository;
    private final SensorContract.SensorView view;
    /**
     * Null after unSubscribe. saveSensor and checkQrCode return early while it is null.
     */
    private CompositeSubscription subscriptions;


    public QRScanCodePresenter(SensorContract.SensorView view) {
        this.dataRepository = new SensorRepositoryImpl(view.getRealm());
        this.view = view;
        this.view.setPresenter(this);
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void subscribe() {
        // Rebuilds the container after unSubscribe. Otherwise clear cancels pending requests but
        // keeps the container usable.
        if (subscriptions == null)
            subscriptions = new CompositeSubscription();
        subscriptions.clear();
    }

    @Override
    public void unSubscribe() {
        // An unsubscribed CompositeSubscription can't take new members, so the field is nulled and
        // rebuilt in subscribe.
        subscriptions.unsubscribe();
        subscriptions = null;
    }

    @Override
    public void saveSensor(SensorInfo sensor) {
        AppLogger.logDebugIfVerbose(tag, "fetchSensorInfo");
        if (subscriptions == null) return;
        // Type 1 passes the sensor so the response entry with the same QR code can be selected.
        Subscriber<SensorsInfoObject> subscriber = createSubscriber(1, sensor);
        subscriptions.add(subscriber);
        dataRepository.registerSensor(sensor)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    @Override
    public void checkQrCode(String qrCode) {
        AppLogger.logDebugIfVerbose(tag, "fetchBoxSensorInfo");
        if (subscriptions == null) return;
        // Type 2 has no sensor to match, so the first saved sensor is selected.
        Subscriber<SensorsInfoObject> subscriber = createSubscriber(2, null);
        subscriptions.add(subscriber);
        dataRepository.fetchSensor(qrCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    public void routeSensorCheck(SensorInfo sensorInfo) {
        // Exactly one stored sensor with this pair id opens pairing. Any other count, including
        // zero, opens selection.
        int shouldPairSensorCount = dataRepository.countByPairId(sensorInfo);
        if (shouldPairSensorCount == 1) {
            //跳转至配对界面
            view.onSensorPaired(sensorInfo);
        } else {
            view.onSensorSelected(sensorInfo);
        }
    }

    @Override
    public int countSingleSensors(SensorInfo sensor) {
        // Delegates to the repository's saveLocalSensor and returns its int result.
        return dataRepository.saveLocalSensor(sensor);
    }

    @Override
    public int countTeamSensors(SensorInfo sensor) {
        return dataRepository.countByPairId(sensor);
    }

    @Override
    public void removeSensor(SensorInfo sensor) {
        dataRepository.deleteSensor(sensor);
    }

    private Subscriber<SensorsInfoObject> createSubscriber(final int type, final SensorInfo sensorQrCode) {
        return new Subscriber<SensorsInfoObject>() {
            // Set in handleResponse and read in onCompleted. It stays null when no sensors were
            // saved.
            SensorInfo selectedSensor;

            @Override
            public void onNext(SensorsInfoObject sensorsInfoObject) {
                handleResponse(sensorsInfoObject);
            }

            // If handleResponse throws, RxJava sends the error to onError instead, and this method
            // is not called.
            @Override
            public void onCompleted() {
                view.onCheckResult(CheckSensorResultCode.SUCCESS);
                if (type == 1) {
                    routeSensorCheck(selectedSensor);
                } else {
                    view.onSensorSelected(selectedSensor);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Codes 3001, 3003 and 3002 map to type-confuse, re-added and not-found, and any
                // other parsed code also gives not-found. Errors that are not HTTP, or whose body
                // does not parse, fall through to NET_WORK_ERROR. That includes the
                // ZeppErroResponseException thrown in handleResponse.
                if (e != null) e.printStackTrace();
                if (e instanceof HttpException) {
                    ServerCodeError serverError = NetworkUtils.parseServerError((HttpException) e);
                    if (serverError != null) {
                        if (serverError.getCode() == 3001) {
                            view.onCheckResult(CheckSensorResultCode.ERROR_SENSOR_TYPE_CONFUSE);
                        } else if (serverError.getCode() == 3003) {
                            view.onCheckResult(CheckSensorResultCode.ERROR_SENSOR_RE_ADDED);
                        } else if (serverError.getCode() == 3002) {
                            view.onCheckResult(CheckSensorResultCode.ERROR_SENSOR_NOT_FOUND);
                        } else {
                            view.onCheckResult(CheckSensorResultCode.ERROR_SENSOR_NOT_FOUND);
                        }
                        return;
                    }
                }

                view.onCheckResult(CheckSensorResultCode.NET_WORK_ERROR);
            }

            public void handleResponse(SensorsInfoObject sensorsInfoObject) {
                // A non-null code in the body is treated as a failure even though the HTTP call
                // succeeded.
                if (sensorsInfoObject.getCode() != null) {
                    throw new ZeppErroResponseException(sensorsInfoObject.getCode(), sensorsInfoObject.getError());
                }

                // selected the current sensor
                List<RealmModel> sensorInfoList = dataRepository.saveSensors(sensorsInfoObject);
                // The first saved sensor is the default. A case-insensitive QR match replaces it,
                // so a saved "ab12" matches a requested "AB12".
                if (null != sensorInfoList && sensorInfoList.size() > 0) {
                    selectedSensor = (SensorInfo) sensorInfoList.get(0);
                    if (null != sensorQrCode) {
                        for (RealmModel model : sensorInfoList) {
                            SensorInfo sensorInfo = (SensorInfo) model;
                            if (sensorInfo.getSensorQRCode().equalsIgnoreCase(sensorQrCode.getSensorQRCode())) {
                                selectedSensor = sensorInfo;
                                break;
                            }
                        }
                    }

                    // Any exception in analytics, JSON ones included, is caught and printed so it
                    // does not stop the result flow.
                    try {
                        JSONObject jsonObject = new JSONObject();
                        if (type == 1) {
                            jsonObject.put("sensor_qrcode", selectedSensor.getSensorQRCode());
                            AnalyticsTracker2.trackEvent2(AnalyticsTracker2.eventAddSingleSensor, jsonObject);
                        } else if (type == 2) {
                            jsonObject.put("box_qrcode", selectedSensor.getBoxQRCode());
                            AnalyticsTracker2.trackEvent2(AnalyticsTracker2.eventAddBoxSensor, jsonObject);
                        }
                        // Written on every successful add with the current time, not only the
                        // first time.
                        AnalyticsTracker2.setUserStringProperty(AnalyticsTracker2.firstSensorAddedDate, TimeFormatUtil.formatDate(TimeFormatUtil.HOUR_MINUTE_DATE_FORMAT, System.currentTimeMillis()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Outcomes passed to the view through onCheckResult.
     */
    public enum CheckSensorResultCode {
        NOTHING, SUCCESS,
        ERROR_SENSOR_RE_ADDED,
        NET_WORK_ERROR,
        ERROR_SENSOR_TYPE_CONFUSE,
        ERROR_SENSOR_NOT_FOUND
    }
}
