/*
 * Screen logic for pairing sensors by QR code, acting as the view for a QRScanCodePresenter that
 * it creates in onCreate. A scanned code is either built into a team sensor and saved, or sent to
 * the presenter to be checked. The presenter answers through onSensorPaired, onSensorSelected or
 * onCheckResult. Each answer moves to the next setup fragment or shows an error toast. The loading
 * dialog opened by showLoading is dismissed when a check result arrives or the fragment pauses.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.adddevice.QRScanCodePresenter;
import com.ixbetia.eaglesoccer.feature.adddevice.view.AddDeviceBaseFragment;
import com.ixbetia.eaglesoccer.feature.adddevice.view.PairSensorFragment;
import com.ixbetia.eaglesoccer.feature.adddevice.view.SetupSensorCompleteFragment;
import com.ixbetia.eaglesoccer.feature.adddevice.view.SetupSensorPositionFragment;

public abstract class SensorPairingFragment extends AddDeviceBaseFragment
    implements SensorContract.SensorView {

  protected SensorContract.SensorPresenter presenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setPresenter may later replace this instance.
    presenter = new QRScanCodePresenter(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setBottomLineVisible(true);
  }

  @Override
  public void setPresenter(SensorContract.SensorPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public BasePresenter getPresenter() {
    return presenter;
  }

  @Override
  public void onSensorPaired(SensorInfo newSensorInfo) {
    Bundle args = createArguments();
    // The new sensor is passed to the position setup screen under the key "sensor".
    args.putSerializable("sensor", newSensorInfo);
    parentActivity.addFragment(
        SetupSensorPositionFragment.newInstance2(SetupSensorPositionFragment.class, args));
  }

  @Override
  public void onSensorSelected(SensorInfo selectedSensorInfo) {
    // The selection is kept in the inherited sensor field, which onQrScanned later reads for the
    // pair id, name and side.
    sensor = selectedSensorInfo;
    Bundle args = createArguments();

    // sensor type 2: single edition, otherwise team edition
    if (sensorType == 2) {
      int count = presenter.countSingleSensors(selectedSensorInfo);
      args.putInt("sensor_count", count);
    } else {
      int count = presenter.countTeamSensors(selectedSensorInfo);
      args.putInt("sensor_count", count);
    }

    parentActivity.addFragment(
        SetupSensorCompleteFragment.newInstance2(SetupSensorCompleteFragment.class, args));
  }

  @Override
  public void onPause() {
    super.onPause();
    dismissLoadingDialog();
  }

  public void onQrScanned(String code) {
    // sensor type 1: team edition
    if (sensorType == 1) {

      // A new sensor for each code (side 0 first), so a refused code leaves the field as it was.
      SensorInfo next = new SensorInfo();
      next.setSensorQRCode(code);
      if (sensor != null) {
        // The pair id and name are copied from the previous sensor, and the side flips. Example: a
        // previous side of 0 gives 1, and any other previous side, such as 1, gives 0.
        next.setPairId(sensor.getPairId());
        next.setName(sensor.getName());
        // alternate between side 0 and side 1
        next.setSide(sensor.getSide() == 0
            ? 1
            : 0);
      }
      presenter.saveSensor(next);
    } else {
      // Any sensor type other than 1 is checked by the presenter instead of being saved directly.
      presenter.checkQrCode(code);
    }
  }

  @Override
  public void onCheckResult(QRScanCodePresenter.CheckSensorResultCode code) {
    AppLogger.logDebugIfVerbose(CLASS_NAME, "hideLoading");
    dismissLoadingDialog();
    if (code == QRScanCodePresenter.CheckSensorResultCode.ERROR_SENSOR_TYPE_CONFUSE) {

      // Stays empty when sensorType is neither 1 nor 2, so the toast then shows no text.
      String errorMessage = "";
      if (sensorType == 2) {
        errorMessage = parentActivity.getString(R.string.s_error_scan_qr_code_single,
            parentActivity.getString(R.string.s_soccer_sensor));
      } else if (sensorType == 1) {
        errorMessage = parentActivity.getString(R.string.s_error_scan_qr_code_team,
            parentActivity.getString(R.string.s_soccer_sensor_team_edition));
      }
      // The pairing screen is shown again before the toast, so the user can scan another code.
      showPairFragment();
      ToastUtils.showFailToast(parentActivity, errorMessage);
    } else if (code == QRScanCodePresenter.CheckSensorResultCode.ERROR_SENSOR_RE_ADDED) {

      ToastUtils.showFailToast(parentActivity, R.string.s_no_available_sensor_is_found);
    } else if (code == QRScanCodePresenter.CheckSensorResultCode.NET_WORK_ERROR) {
      ToastUtils.showFailToast(parentActivity, R.string.s_network_error);
    } else if (code != QRScanCodePresenter.CheckSensorResultCode.SUCCESS) {
      // Any other non-success code shows the generic server message. SUCCESS shows nothing beyond
      // the dismissed dialog.
      ToastUtils.showFailToast(parentActivity, R.string.s_invalid_sensor_server_not_found);
    }
  }

  private void showPairFragment() {
    // Built from the bundle extra carried by the hosting activity's intent.
    BaseFragment pairSensorFragment = PairSensorFragment.newInstance2(PairSensorFragment.class,
        (Bundle) getActivity().getIntent().getParcelableExtra("zepp_soccer_bundle"));
    if (pairSensorFragment == null) {
      return;
    }
    // 1: POP_BACK_STACK_INCLUSIVE
    getFragmentManager().popBackStack(null, 1);
    // The line above pops every back stack entry, because a null name with the inclusive flag
    // matches all of them. The pairing screen is therefore added onto an empty back stack.
    parentActivity.addFragment(pairSensorFragment);
  }

  public void showLoading() {
    AppLogger.logDebugIfVerbose(CLASS_NAME, "showLoading");
    createLoadingDialog();
  }
}
