/*
 * Lets the user pick a place on a Baidu map and hands it back to the calling screen. onCreate sets
 * up the map and starts the location client. MyLocationListener draws the device position and
 * fills the shared coordinate and address fields. Dragging the map takes the location layer out of
 * following mode. When the map settles, its center replaces lat and lng, and a reverse geocode
 * refreshes province, city, district and street. The confirm button returns those fields as a
 * RESULT_OK intent once district is known, and onDestroy releases the location client, map and
 * geocoder.
 */
package com.lt.kejudian.activity.map;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.githang.statusbar.StatusBarCompat;
import com.lt.kejudian.R;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.view.SDKReceiver;
import com.luck.picture.lib.tools.ToastUtils;

public class MapActivity extends AppCompatActivity {

    private static final String TAG = "MapActivity";
    @BindView(R.id.map_iv)
    ImageView mapIv;
    @BindView(R.id.map_go)
    TextView mapGo;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.map_location)
    ImageView mapLocation;




    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    /**
     * Created with the activity so setLocationClient can register it before the client starts.
     */
    MyLocationListener myLocationListener=new MyLocationListener();

    private SDKReceiver sdkReceiver;
    private GeoCoder mCoder;


    /**
     * These address fields are written by two sources, the location fix and the reverse geocode of
     * the map center; whichever ran last decides what the confirm button returns.
     */
    private String addr;
    private String street;
    private String country;
    private String province;
    private String city;
    private String district;
    //经度   纬度
    private double lng;
    /**
     * Like lng, this is overwritten first by each location fix and then by the map center after
     * each drag, so the returned point is the last one shown.
     */
    private double lat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        //沉浸式状态栏
        StatusBarCompat.setStatusBarColor(MapActivity.this, GlobalUtils.getColor(R.color.color_home_blue));
        //适应竖屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //地图初始化
        mBaiduMap=mMapView.getMap();

        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        setLocationClient();

        // FOLLOWING keeps the map centered on the device position; the map status listener
        // switches to NORMAL when the user starts dragging, and the map_location button switches
        // back.
        MyLocationConfiguration configuration =new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING,false,null);
        mBaiduMap.setMyLocationConfiguration(configuration);
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        mBaiduMap.setOnMapStatusChangeListener(listener);

    }
    //定位的设置
    private void setLocationClient() {

        // 定位初始化
        mLocationClient = new LocationClient(this);
        // The listener is registered before start() so that the first fix reaches
        // MyLocationListener.
        mLocationClient.registerLocationListener(myLocationListener);

        //设置参数
        LocationClientOption option = new LocationClientOption();
        // Address output must be requested, otherwise getProvince, getCity and getDistrict give
        // nothing and the confirm button keeps showing the not-located toast.
        option.setIsNeedAddress(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        option.setCoorType("GCJ02"); //设置坐标类型
        option.setScanSpan(0); //设置定位间隔
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(true);
        option.SetIgnoreCacheException(false);
        // 5*60*1000 = 300000 ms, that is five minutes.
        option.setWifiCacheTimeOut(5*60*1000);
        option.setEnableSimulateGps(false);

        mLocationClient.setLocOption(option);

        // The fix arrives asynchronously in MyLocationListener.onReceiveLocation.
        mLocationClient.start();
    }
    //定位的监听器
    public class MyLocationListener extends BDAbstractLocationListener{

        @Override
        public void onReceiveLocation(BDLocation location) {

            lat=location.getLatitude();
            lng=location.getLongitude();

            //地图销毁后不再更新定位图层
            if (location == null || mMapView == null) {
                return;
            }
            // Accuracy radius and direction let the location layer draw the precision circle and
            // heading, not just a point.
            MyLocationData data = new MyLocationData.Builder().accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(data);

            // On a successful reverse geocode, province, city and district are replaced by the
            // map-center values later on; addr is not.
            addr = location.getAddrStr();  //获取详细地址信息
            country = location.getCountry();    //获取国家
            province = location.getProvince();    //获取省份
            city = location.getCity();    //获取城市
            district = location.getDistrict();    //获取区县

            Log.i(TAG, "onReceiveLocation: " + addr + "---省：" + province + "---市：" + city + "---县：" + district);

        }
    }


    //注册广播
    private void setReceiver() {
        // Registers an SDKReceiver for the two permission-check action strings; it is kept in
        // sdkReceiver.
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("permission check error");
        intentFilter.addAction("permission check ok");
        sdkReceiver=new SDKReceiver();
        registerReceiver(sdkReceiver,intentFilter);
    }

    @Override
    protected void onResume() {
        // MapView needs the activity lifecycle forwarded to it to resume and pause rendering.
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stopping the client first keeps new fixes from arriving during teardown; setting
        // mMapView to null afterwards makes any late onReceiveLocation return early.
        mLocationClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;

        if (mCoder != null) {
            mCoder.destroy();
        }
        super.onDestroy();
    }
    //地图的监听器
    BaiduMap.OnMapStatusChangeListener listener=new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
            // Switching to NORMAL as soon as a gesture begins stops the following mode from
            // pulling the map back to the device position while the user drags.
            MyLocationConfiguration configuration =new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,false,null);
            mBaiduMap.setMyLocationConfiguration(configuration);

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {


            // The map center after the gesture becomes the chosen point; initGeoCoder then
            // resolves it to an address asynchronously.
            LatLng target=mapStatus.target;

            //通过地图获取经纬坐标
            lat = target.latitude;
            lng = target.longitude;

            Log.d(TAG, "onGetReverseGeoCodeResult: 没有找到检索结果"+lat+"        "+lng);
            //通过经纬坐标获取详细地址
            initGeoCoder(target);

        }



        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }
    };

    //初始化GeoCoder
    private void initGeoCoder(LatLng location) {
        //反地理编码查询
        if (mCoder == null) {
            // One GeoCoder is created lazily and reused for every drag, then destroyed in
            // onDestroy.
            mCoder = GeoCoder.newInstance();
        }
        // A new listener is built on each call and replaces the previous one through
        // setOnGetGeoCodeResultListener.
        OnGetGeoCoderResultListener coderlistener = new OnGetGeoCoderResultListener() {
            //地址转换成经纬度坐标
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                //请求转换成坐标结果
                Log.d(TAG, "onGetGeoCodeResult: "+result);
            }

            //经纬度坐标再转换成地址
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                //请求反地理编码结果
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    Log.d(TAG, "onGetReverseGeoCodeResult: 返回详细地址");

                    // These four fields change only on a successful result; on error or null they
                    // keep their previous values.
                    province = result.getAddressDetail().province;
                    city = result.getAddressDetail().city;
                    district = result.getAddressDetail().district;
                    street=result.getAddressDetail().street;

                    Log.i(TAG, "onReceiveLocation: " + addr + "---省：" + province + "---市：" + city + "---县：" + district +"    "+street);
                } else {
                    Log.d(TAG, "onGetReverseGeoCodeResult: 没有找到检索结果");
                    return;
                }


            }
        };
        // The reverse geocode searches within a radius of 500 around the map center, and its
        // result comes back through coderlistener.
        mCoder.setOnGetGeoCodeResultListener(coderlistener);

        //反地理编码用
        mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(location)
                .radius(500));
    }


    @OnClick({R.id.map_iv, R.id.map_go,R.id.map_location})
    public void onViewClicked(View view) {
        // Handles the back icon, the confirm button and the recenter icon; map_iv closes the
        // screen without setting a result.
        switch (view.getId()) {
            case R.id.map_iv:
                finish();
                break;
            case R.id.map_go:
                Log.i(TAG, "onReceiveLocation: " + addr + "---省：" + province + "---市：" + city + "---县：" + district);
                //传递数据
                if(district!=null){
                    // A district of 长垣县 is returned as 长垣市; every other district is passed through
                    // unchanged.
                    if(district.equals("长垣县")){
                        district="长垣市";
                    }
                    // The caller reads the extras under the keys province, city, district, lng and
                    // lat.
                    Intent intent=new Intent();
                    Bundle b=new Bundle();
                    b.putString("province",province);
                    b.putString("city",city);
                    b.putString("district",district);
                    b.putDouble("lng",lng);
                    b.putDouble("lat",lat);
                    intent.putExtras(b);
                    //将返回数据携带到上一个界面
                    setResult(RESULT_OK,intent);
                    finish();
                }else{
                    // district stays null until a location fix or a reverse geocode has filled it,
                    // so the screen stays open and only shows a toast.
                    ToastUtils.s(this,"位置未定位完成");
                }

                break;
            case R.id.map_location:
                //回到定位点
                MyLocationConfiguration configuration =new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING,false,null);
                mBaiduMap.setMyLocationConfiguration(configuration);
                break;
        }
    }

}
