/*
 * Fills a station detail form from the host MainActivity's saved station and drawn vertices, lets
 * the user pick a station type and an image, and on submit builds, checks and sends a request.
 * MainActivity holds the shared state: the saved AddStationArea, the vertex list, the edit and
 * mode flags, and the base64 image string. The image handlers write that string and both request
 * builders read it. When the activity's isChecked flag is true, the form goes out as a single
 * point with a radius through setUpRequest; otherwise the vertices go out through
 * setAddStationPoly. Both paths hand the request to AddStationDetailPresenter and pass the first
 * coordinate to the activity's setToLast.
 */
package th.co.ixnovik.swr.ui.main.mainaddstation;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.addstation.AddStation;
import th.co.ixnovik.swr.model.stationtype.StationType;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.SecurityController;
import th.co.ixnovik.swr.utils.TaskController;

/**
 * Must be attached to a MainActivity, since every handler reads or writes shared state through
 * that activity.
 */
public class AddStationDetailFragment extends Fragment {
    // add station detail fragment
    private Button bt_station_img, bt_enter,bt_station_delete_img;
    private EditText tv_the_location, tv_note;
    private EditText et_station_code, et_station_name, et_latitude, et_longitude, et_redius, et_postal_code, et_phone_number;
    private Button et_station_type;
    /**
     * Set in onAttach and used for all shared state; it is null before the fragment is attached.
     */
    private MainActivity activity;
    private AddStationDetailPresenter presenter;
        /**
         * Request code used for both storage permission requests in selectImage.
         */
        static final  int REQUEST_RECORD_AUDIO_PERMISSION=201;
        String [] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        String [] permissions2 = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private TaskController taskController;
    /**
     * Reused buffers for setAddStationPoly that hold one "value||" entry per vertex; they are
     * cleared at the start of each build.
     */
    private List<String> lat = new ArrayList<>();
    private List<String> lon = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        // on Attach
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a MainActivity, so this fragment
        // can only be shown inside one.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // on Create
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        //  on Destroy
        super.onDestroy();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // on Create View
        View view = inflater.inflate(R.layout.fragment_add_station_detail, container, false);
        // bindView must run before setupView, because setupView writes into the views found here.
        bindView(view);
        setupView();
        return view;

    }

    private void bindView(View v) {
        // Bind view
        taskController = new TaskController();
        et_station_code = v.findViewById(R.id.et_station_code);
        et_station_name = v.findViewById(R.id.et_station_name);
        et_latitude = v.findViewById(R.id.et_latitude);
        et_longitude = v.findViewById(R.id.et_longitude);
        et_redius = v.findViewById(R.id.et_redius);
        et_postal_code = v.findViewById(R.id.et_postal_code);
        et_phone_number = v.findViewById(R.id.et_phone_number);
        et_station_type = v.findViewById(R.id.et_station_type);
        // The type field is a Button whose text holds the chosen type name; the builders later
        // turn that name back into an id.
        et_station_type.setOnClickListener(v1 -> listType());
        bt_station_img = v.findViewById(R.id.bt_station_img);
        bt_station_img.setOnClickListener(v1 -> selectImage());
        tv_the_location = v.findViewById(R.id.tv_the_location);
        tv_note = v.findViewById(R.id.tv_note);
        bt_enter = v.findViewById(R.id.bt_enter);
        // Submit runs the checks in callService and sends the request only when all of them pass.
        bt_enter.setOnClickListener(v1 -> callService());
        bt_station_delete_img=v.findViewById(R.id.bt_station_delete_img);
        bt_station_delete_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing stores an empty string, not null. The builders treat an empty string as
                // no image, so flag_upload is "0" after clearing.
                activity.setImBase64("");
                bt_station_img.setText(getContext().getResources().getString(R.string.select_img));
            }
        });
    }

    public void setupView() {
        updateToolbar();
        // Either value may be null; a null station leaves the form empty, and a null vertex list
        // keeps lat, lon and radius from the station.
        AddStation.AddStationArea data = activity.getAddStationArea();
        List<LatLng> latLngList = activity.getLatLngList();
        if (data != null) {

            if (activity.isCheckEdit()) {

                et_station_name.setText(data.getName());
                // An empty id shows the automatic label instead, and the builders then send that
                // label text as the id because they read this field.
                if (!"".equals(data.getId())) {
                    et_station_code.setText(data.getId());
                } else {
                    et_station_code.setText(getContext().getResources().getText(R.string.automatic));
                }
                et_latitude.setText(data.getLat());
                et_longitude.setText(data.getLon());
                if (!"".equals(data.getType())) {
                    et_station_type.setText(data.getType());
                } else {
                    et_station_type.setText(getContext().getResources().getText(R.string.select_station_type));
                }
                et_redius.setText(data.getArea());
                tv_the_location.setText(data.getAddress());
                et_postal_code.setText(data.getPostcode());
                et_phone_number.setText(data.getTel());
                tv_note.setText(data.getRemark());

            } else {
                et_station_name.setText(data.getName());
                if (!"".equals(data.getId())) {
                    et_station_code.setText(data.getId());
                } else {
                    et_station_code.setText(getContext().getResources().getText(R.string.automatic));
                }
                et_latitude.setText(data.getLat());
                et_longitude.setText(data.getLon());
                if (!"".equals(data.getType())) {
                    et_station_type.setText(data.getType());
                } else {
                    et_station_type.setText(getContext().getResources().getText(R.string.select_station_type));
                }
                et_redius.setText(data.getArea());
                tv_the_location.setText(data.getAddress());
                et_postal_code.setText(data.getPostcode());
                et_phone_number.setText(data.getTel());
                tv_note.setText(data.getRemark());

            }
        }
        // When vertices are present, the first vertex overwrites the station's lat and lon, and
        // the radius field is locked.
        if (latLngList != null) {

            // Uses index 0 only, so the list must hold at least one vertex here.
            et_latitude.setText(String.valueOf(latLngList.get(0).latitude));
            et_longitude.setText(String.valueOf(latLngList.get(0).longitude));
            et_redius.setEnabled(false);

        }
    }

    private void updateToolbar() {
        // update Tool bar
        activity.setupTitleToolbar(getString(R.string.add_station));

    }

    @Override
    public void onStart() {
        // on Start
        super.onStart();
    }

    /**
     * Builds the polygon request: vertices come from the activity and the rest from the form, with
     * the type name turned into an id through the local station type table.
     */
    public AddStation.AddStationPolyRequest setAddStationPoly() {

        // Looks up the shown type name; the first match's id is used, and no match or a null id
        // sends an empty type.
        List<StationType.StationTypeTable> searchTableStationType = taskController.getAllItemFromStationTypeTableFormName(et_station_type.getText().toString());
        AddStation.AddStationPolyRequest data = new AddStation.AddStationPolyRequest();
        // lat and lon are fields, cleared here so each call sends the vertices once.
        lat.clear();
        lon.clear();
        // With no vertex list, the request's lat and lon stay unset.
        if (activity.getLatLngList() != null) {
            for (int i = 0; i < activity.getLatLngList().size(); i++) {
                lat.add(activity.getLatLngList().get(i).latitude+"||");
                lon.add(activity.getLatLngList().get(i).longitude+"||");
            }
            // For longitudes 100.5 and 100.6, lon holds "100.5||" and "100.6||". String.valueOf
            // gives "[100.5||, 100.6||]", and removing the brackets and commas leaves "100.5||
            // 100.6||". Lat on the next line is built the same way.
            data.setLon(String.valueOf(lon).replace("[","").replace("]","").replace(",",""));
            data.setLat(String.valueOf(lat).replace("[","").replace("]","").replace(",",""));
        }

        data.setSsid(SecurityController.getDeviceId(DtcMobileApplication.getAppContext()));
        data.setName(et_station_name.getText().toString());
        data.setArea(et_redius.getText().toString());
        data.setAddress(tv_the_location.getText().toString());
        data.setPostcode(et_postal_code.getText().toString());
        if (searchTableStationType.size() > 0) {
            if (searchTableStationType.get(0).getStationTypeId() != null) {
                data.setType(searchTableStationType.get(0).getStationTypeId());
            } else {
                data.setType("");
            }
        } else {
            data.setType("");
        }
        data.setTel(et_phone_number.getText().toString());
        data.setRemark(tv_note.getText().toString());
        // The prefix is added even when no image is set, so only flag_upload distinguishes the two
        // cases in the request.
        data.setImage_file("data:image/png;base64," + activity.getImBase64());
        // Reads the mode from the activity's saved station, so getAddStationArea must not be null
        // when submitting.
        data.setMode(activity.getAddStationArea().getMode());
        // The id is whatever the code field shows, including the automatic label text set in
        // setupView.
        data.setId(et_station_code.getText().toString());
        // Any non-empty image string sets flag "1".
        if (activity.getImBase64() != null && !activity.getImBase64().isEmpty()) {
            data.setFlag_upload("1");
        } else {
            data.setFlag_upload("0");
        }
        Log.e("STATION", data.getSsid() + " " + data.getMode() + " " + data.getId() + " " + data.getName() + " lat " + data.getLat() + " lon " + data.getLon()
                + " " + data.getType() + " " + data.getFlag_upload());

        return data;
    }

    /**
     * Builds the single point request from the form fields, taking lat, lon and radius from the
     * text fields rather than the vertex list. callService also uses it for its checks in both
     * modes.
     */
    public AddStation.AddStationArea setUpRequest() {
        AddStation.AddStationArea data = new AddStation.AddStationArea();
        List<StationType.StationTypeTable> searchTableStationType = taskController.getAllItemFromStationTypeTableFormName(et_station_type.getText().toString());
        data.setLon(et_longitude.getText().toString());
        data.setLat(et_latitude.getText().toString());
        data.setSsid(SecurityController.getDeviceId(DtcMobileApplication.getAppContext()));
        data.setName(et_station_name.getText().toString());
        data.setArea(et_redius.getText().toString());
        data.setAddress(tv_the_location.getText().toString());
        data.setPostcode(et_postal_code.getText().toString());
        if (searchTableStationType.size() > 0) {
            if (searchTableStationType.get(0).getStationTypeId() != null) {
                data.setType(searchTableStationType.get(0).getStationTypeId());
                Log.e("6666", searchTableStationType.get(0).getStationTypeNameThai());
            } else {
                data.setType("");
            }
        } else {
            data.setType("");
        }
        data.setTel(et_phone_number.getText().toString());
        data.setRemark(tv_note.getText().toString());
        // Same flag rule as setAddStationPoly: a non-empty image string gives "1", and an empty or
        // null one gives "0".
        if (activity.getImBase64() != null && !activity.getImBase64().isEmpty()) {
            data.setFlag_upload("1");
        } else {
            data.setFlag_upload("0");
        }
        data.setImage_file("data:image/png;base64," + activity.getImBase64());
        data.setMode(activity.getAddStationArea().getMode());
        data.setId(et_station_code.getText().toString());
        Log.d("yyyy", et_station_code.getText().toString() + "");
        return data;
    }

    /**
     * Each check calls setUpRequest again, so every check reads the form as it is at that moment;
     * the first failing check shows its toast and stops the submit.
     */
    public void callService() {

        // True means point mode, which checks name, latitude, longitude, radius and type in that
        // order.
        if (activity.isChecked() == true) {
            Log.d("eeee",activity.isChecked()+" 1");
            if (setUpRequest().getName().equals("") || setUpRequest().getName() == null) {

                Toast.makeText(getContext(), getString(R.string.put_station_name), Toast.LENGTH_SHORT).show();

            } else if (setUpRequest().getLat().equals("")) {

                Toast.makeText(getContext(), getString(R.string.put_latitude), Toast.LENGTH_SHORT).show();

            } else if (setUpRequest().getLon().equals("")) {

                Toast.makeText(getContext(), getString(R.string.put_longitude), Toast.LENGTH_SHORT).show();

            }  else if (setUpRequest().getArea().equals("") || setUpRequest().getArea() == null) {

                Toast.makeText(getContext(), getString(R.string.put_radius), Toast.LENGTH_SHORT).show();

            } else if (setUpRequest().equals(getString(R.string.selete_station)) || setUpRequest().getType().equals("") || setUpRequest().getType() == null) {

                Toast.makeText(getContext(), getString(R.string.put_selete_station), Toast.LENGTH_SHORT).show();

            } else {
                presenter = new AddStationDetailPresenter(activity, this, setUpRequest());
                presenter.addStation();
                List<Double> data = new ArrayList<>();
                // Double.valueOf parses the latitude and longitude text, and setToLast receives
                // them as a two-element list with latitude at index 0.
                data.add(0, Double.valueOf(setUpRequest().getLat()));
                data.add(1, Double.valueOf(setUpRequest().getLon()));
                activity.setToLast(data);

            }
        } else {
            // Polygon mode checks name, latitude, longitude and type but not radius. The checks
            // read the text fields, while the request sent is built from the vertex list.
            Log.d("eeee",activity.isChecked()+"2");
            if (setUpRequest().getName().equals("")) {

                Toast.makeText(getContext(), getString(R.string.put_station_name), Toast.LENGTH_SHORT).show();

            } else if (setUpRequest().getLat().equals("")) {

                Toast.makeText(getContext(), getString(R.string.put_latitude), Toast.LENGTH_SHORT).show();

            } else if (setUpRequest().getLon().equals("")) {

                Toast.makeText(getContext(), getString(R.string.put_longitude), Toast.LENGTH_SHORT).show();

            }  else if (setUpRequest().getType().equals("")) {

                Toast.makeText(getContext(), getString(R.string.put_selete_station), Toast.LENGTH_SHORT).show();

            } else {
                presenter = new AddStationDetailPresenter(activity, this, setAddStationPoly());
                presenter.addStationPoly();
                List<Double> data = new ArrayList<>();
                // Passes the first vertex rather than the text fields, so the list must be
                // non-empty here.
                data.add(0, activity.getLatLngList().get(0).latitude);
                data.add(1, activity.getLatLngList().get(0).longitude);
                activity.setToLast(data);
            }
        }
    }

    /**
     * Fills a popup from the local station type table and writes the chosen title into the type
     * button, which the builders later map back to an id.
     */
    public void listType() {
        List<StationType.StationTypeTable> data = taskController.getAllItemFromStationTypeTable();
        // "th" adds Thai names. Every other device language adds English names.
        String language = Locale.getDefault().getLanguage();
        PopupMenu popupMenu = new PopupMenu(getContext(), et_station_type);
        for (StationType.StationTypeTable temp : data) {
            if (language.equals("th")) {
                popupMenu.getMenu().add(temp.getStationTypeNameThai());
            } else {
                popupMenu.getMenu().add(temp.getStationTypeNameEnglish());
            }
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Only the title is kept, and the id is looked up later by this name, so the title
                // must match a name stored in the table.
                et_station_type.setText(menuItem.getTitle());
                Toast.makeText(getContext(), menuItem.getTitle(), Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        popupMenu.show();
    }

    /**
     * Shows a take photo, gallery or cancel chooser. On Android 6.0 and later it first asks for
     * storage access when neither storage permission is held, and for the camera when that is
     * denied.
     */
    private void selectImage() {
        // Image
        final CharSequence[] options = {getString(R.string.take_photo), getString(R.string.choose_from_gallery), getString(R.string.cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.select_img));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // Holding either read or write storage access is enough to skip both storage requests.
            if ((getContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)||(getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {

            } else {
                ActivityCompat.requestPermissions(getActivity(), permissions, REQUEST_RECORD_AUDIO_PERMISSION);
                ActivityCompat.requestPermissions(getActivity(), permissions2, REQUEST_RECORD_AUDIO_PERMISSION);
            }
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                // Requests the camera through the activity with code 100; the chooser is shown
                // whatever the answer.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 100);
            }
        }

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int item) {
                try {
                    // The choice is matched by its text, so the three option strings must differ.
                    if (options[item].equals(getString(R.string.take_photo))) {
                        Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Codes 30 for the camera and 31 for the gallery are matched in
                        // onActivityResult.
                        startActivityForResult(takePicture, 30);
                    } else if (options[item].equals(getString(R.string.choose_from_gallery))) {
                        Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(pickPhoto, 31);
                    } else if (options[item].equals(getString(R.string.cancel))) {
                        dialogInterface.dismiss();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the stored image unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 30) {
                try {
                    // Take photo from cameras
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    String getString_FromBitmap = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
                    activity.setImBase64(getString_FromBitmap);
                    // The label shows the image text, a colon and a random number from 0 up to
                    // 100, so it changes with each new image.
                    bt_station_img.setText(getContext().getResources().getString(R.string.img)+" : "+Math.random()*100);
                    Toast.makeText(getContext(), getString(R.string.success), Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (requestCode == 31) {
                if (resultCode == RESULT_OK) {
                    Uri selectedImage = data.getData();
                    // Reads the file path from the MediaStore DATA column and decodes the bitmap
                    // from that path, or from the content stream when the path gives no bitmap.
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    if (selectedImage != null) {
                        Cursor c = getActivity().getContentResolver().query(selectedImage, filePath, null, null, null);
                        if (c != null) {
                            // Only the first row of the query is read.
                            c.moveToFirst();
                            int columnIndex = c.getColumnIndex(filePath[0]);
                            String picturePath = c.getString(columnIndex);
                            c.close();
                           Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
                            // If decoding from the path gives null, the content stream is tried
                            // next; if both give null, the result is dropped and the old image
                            // stays.
                            if (bitmap == null) {
                                try (InputStream in = getActivity().getContentResolver().openInputStream(selectedImage)) {
                                    bitmap = BitmapFactory.decodeStream(in);
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }
                            }
                            if (bitmap == null) {
                                return;
                            }
                            int w = bitmap.getWidth();
                            int h = bitmap.getHeight();
                            // Portrait and square images become 720 by 1270, and landscape ones
                            // 1270 by 720, whatever the source ratio. A 1000 by 800 image has w
                            // greater than h and becomes 1270 by 720, while an 800 by 800 one
                            // becomes 720 by 1270.
                            int nw = 720;
                            int nh = 1270;
                            if(w > h){
                                nw = 1270;
                                nh = 720;
                            }
                            bitmap  = Bitmap.createScaledBitmap(bitmap,nw,nh,true);
                            ByteArrayOutputStream base64 = new ByteArrayOutputStream();
                            // Gallery images are stored at JPEG quality 50, against 100 on the
                            // camera path.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, base64);
                            byte[] imageBytes = base64.toByteArray();
                            String getString_FromBitmap = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                            activity.setImBase64(getString_FromBitmap);
                            bt_station_img.setText(getContext().getResources().getString(R.string.img)+" : "+Math.random()*100);
                            Toast.makeText(getContext(), getString(R.string.success), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Pops three back stack entries, each as a separate asynchronous pop request.
     */
    public void popBackStack() {
        // pop Back Stack
        getFragmentManager().popBackStack();
        getFragmentManager().popBackStack();
        getFragmentManager().popBackStack();
    }
}
