/*
 * Prints order receipts on a Bluetooth printer over one RFCOMM socket held in a static field, so
 * every subclass instance and both static print methods share the same connection. connectDevice
 * first calls checkBluetoothState. When the adapter is off, that method asks the system to turn it
 * on and reports failure, so a caller has to try again once Bluetooth is enabled. Once connected,
 * printOrder writes a receipt built from an order bean through PrintUtil with GBK text encoding,
 * and printTest writes a fixed sample receipt.
 */
package com.lt.kejudian.base;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.lt.kejudian.bean.OrderDetailsBean;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.util.bluetoothutil.BluetoothUtil;
import com.lt.kejudian.util.bluetoothutil.PrintUtil;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

public abstract class BasePrintActivity extends BaseActivity {

    /* 蓝牙连接 */
    private static BluetoothSocket bluetoothSocket;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 检查蓝牙是否开启
     *
     * @return 是否开启
     */
    public boolean checkBluetoothState() {
        if (BluetoothUtil.isBluetoothOn()) {
            return true;
        } else {
            BluetoothUtil.openBluetooth(this);
        }
        return false;
    }

    /**
     * 连接蓝牙
     *
     * @param device 蓝牙设备信息
     */
    public BluetoothSocket connectDevice(BluetoothDevice device) {
        // A null device or an adapter that is off gives null before any socket is made, and the
        // shared field keeps its previous value.
        if (!checkBluetoothState() || device == null) return null;
        UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

        try {
            // The socket is stored in the shared field before connect(). After a failed connect
            // the field therefore holds an unconnected socket, and the isConnected() checks in the
            // print methods stop them.
            BasePrintActivity.bluetoothSocket = device.createRfcommSocketToServiceRecord(uuid);
            bluetoothSocket.connect();
            return bluetoothSocket;
        } catch (IOException e) {
            e.printStackTrace();
            // 连接失败
        }
        return null;
    }

    /**
     * 打印纸质小票
     */
    public static void printOrder( OrderDetailsBean.OrderBean orderList,String orderNum) {
        if (BasePrintActivity.bluetoothSocket == null || !bluetoothSocket.isConnected()) {
            ToastUtils.show("请链接打印机");
            return;
        }
        List<OrderDetailsBean.OrderBean.GoodsList> goodsList = orderList.getGoodsList();
        // An IOException from getting the stream or from any write ends the receipt at that point.
        // It is dropped without a message to the user, so a partly printed slip can result.
        try {

            // A new PrintUtil wraps the socket's output stream for each receipt. It encodes text
            // as GBK, so Chinese characters reach the printer as two-byte codes.
            PrintUtil printUtil = new PrintUtil(bluetoothSocket.getOutputStream(), "GBK");
            printUtil.printLine();
            printUtil.printAlignment(1);
            // The header is the raw epoch millisecond count in large text, a 13-digit number
            // rather than a formatted date.
            printUtil.printLargeText(System.currentTimeMillis() + "");
            printUtil.printLine();
            printUtil.printDashLine();
            printUtil.printLine();
            printUtil.printAlignment(1);
            printUtil.printOneText("#" + orderNum + "客聚店");
            printUtil.printLine();
            printUtil.printAlignment(1);
            // Shop name, address, receiver name and phone each fall back to a fixed placeholder
            // text when null or empty, so every receipt keeps the same line layout.
            if (!TextUtils.isEmpty(orderList.getShopname())) {
                printUtil.printOneText(orderList.getShopname());
            } else {
                printUtil.printOneText("没有店铺名");
            }
            printUtil.printLine();
            printUtil.printAlignment(1);
            printUtil.printOneText("在线支付（已支付）");
            printUtil.printLine();
            printUtil.printAlignment(1);
            printUtil.printOneText("订单号：" + orderList.getOrderno());

            printUtil.printLine();
            printUtil.printAlignment(1);
            printUtil.printOneText("下单时间：" + orderList.getOrderAdtime());
            printUtil.printLine();
            printUtil.printAlignment(1);
            printUtil.printOneText("------- 商品 ------");
            printUtil.printLine();

            // Prints one block per goods entry: the name on its own line, then a three-column row
            // of spec, quantity prefixed with x, and price converted by
            // NumberUtils.stringToDoublePrice. An empty goods list prints only the section headers
            // around it.
            for (int i = 0; i <goodsList.size(); i++) {
                printUtil.printAlignment(0);
                printUtil.printOneText(goodsList.get(i).getGoodsname());
                printUtil.printLine();
                // Only the first SKU of each goods entry is printed; any further SKUs in
                // getSkuList() do not appear on the receipt.
                printUtil.printThreeColumn(goodsList.get(i).getSkuList().get(0).getSkudesc(),"x"+ goodsList.get(i).getSkuList().get(0).getGoodsbuynum(), NumberUtils.stringToDoublePrice(goodsList.get(i).getSkuList().get(0).getGoodsPrice()));
                printUtil.printLine();
            }
            printUtil.printAlignment(1);
            printUtil.printOneText("------- 其他 ------");
            printUtil.printLine();
            printUtil.printAlignment(0);
            // A null or empty discount prints as -￥0 without going through NumberUtils. A present
            // value is passed through stringToDoublePrice first.
            if (TextUtils.isEmpty(orderList.getFreeprice())){
                printUtil.printOneText("店铺优惠：-￥0");
            }else {
                printUtil.printOneText("店铺优惠：-￥" + NumberUtils.stringToDoublePrice(orderList.getFreeprice()));
            }
            printUtil.printLine();
            // The total is taken from getAmount() as given; it is not recomputed from the goods
            // rows or the discount.
            printUtil.printTwoColumn("合计：", "￥" + NumberUtils.stringToDoublePrice(orderList.getAmount()));
            printUtil.printLine();
            printUtil.printDashLine();
            printUtil.printLine();
            printUtil.printAlignment(0);
            if (!TextUtils.isEmpty(orderList.getReceaddr())){
                printUtil.printOneText(orderList.getReceaddr());
            }else {
                printUtil.printOneText("没有用户地址");
            }

            printUtil.printLine();
            printUtil.printAlignment(0);
            if (!TextUtils.isEmpty(orderList.getRecename())){
                printUtil.printOneText(orderList.getRecename());
            }else {
                printUtil.printOneText("没有用户名");
            }

            printUtil.printLine();
            printUtil.printAlignment(0);
            if (!TextUtils.isEmpty(orderList.getRecephone())){
                printUtil.printOneText(orderList.getRecephone());
            }else {
                printUtil.printOneText("没有用户电话");
            }
            printUtil.printLine();
            printUtil.printLine();
            printUtil.printLine();
            printUtil.printAlignment(1);
            printUtil.printOneText("*****#1完*****");
            printUtil.printLine();
            printUtil.printDashLine();
            printUtil.printLine();
            printUtil.printLine(4);

        } catch (IOException e) {
        }
    }


    /**
     * 打印纸质小票
     */
    public static void printTest() {
        if (bluetoothSocket == null || !bluetoothSocket.isConnected()) return;
        try {

            PrintUtil printUtil = new PrintUtil(bluetoothSocket.getOutputStream(), "GBK");
            printUtil.printLine();
            printUtil.printAlignment(1);
            printUtil.printLargeText("2017-05-09 15:50:41");
            printUtil.printLine();
            printUtil.printDashLine();
            printUtil.printLine();
            printUtil.printAlignment(1);
            printUtil.printOneText("#客聚店");
            printUtil.printLine();
            printUtil.printAlignment(1);
            printUtil.printOneText("丹尼斯（商城路店）");
            printUtil.printLine();
            printUtil.printAlignment(1);
            printUtil.printOneText("在线支付（已支付）");
            printUtil.printLine();
            printUtil.printAlignment(1);
            printUtil.printOneText("订单号：201909021112033365");

            printUtil.printLine();
            printUtil.printAlignment(1);
            printUtil.printOneText("下单时间：2019-09-02  08:30");
            printUtil.printLine();
            printUtil.printAlignment(1);
            printUtil.printOneText("------- 商品 ------");
            printUtil.printLine();
            printUtil.printAlignment(0);
            printUtil.printOneText("可比克薯片105g桶装多种口味休闲小吃零食品马铃薯膨批发");
            printUtil.printLine();
            printUtil.printThreeColumn("番茄味","x1","3.00");
            printUtil.printLine();
            printUtil.printAlignment(0);
            printUtil.printOneText("可比克薯片105g桶装多种口味休闲小吃零食品马铃薯膨批发");
            printUtil.printLine();
            printUtil.printThreeColumn("番茄味","x1","3.00");
            printUtil.printLine();
            printUtil.printAlignment(1);
            printUtil.printOneText("------- 其他 ------");
            printUtil.printLine();
            printUtil.printAlignment(0);
            printUtil.printOneText("配送费：￥1.0");
            printUtil.printLine();
            printUtil.printAlignment(0);
            printUtil.printOneText("店铺优惠：-￥1.0");
            printUtil.printLine();
            printUtil.printTwoColumn("合计：", "￥19.60");
            printUtil.printLine();
            printUtil.printDashLine();
            printUtil.printLine();
            printUtil.printAlignment(0);
            printUtil.printOneText("示例大厦A座1001");
            printUtil.printLine();
            printUtil.printAlignment(0);
            printUtil.printOneText("王示例（女士）");
            printUtil.printLine();
            printUtil.printAlignment(0);
            printUtil.printOneText("12345678901");
            printUtil.printLine();
            printUtil.printLine();
            printUtil.printLine();
            printUtil.printAlignment(1);
            printUtil.printOneText("*****#1完*****");
            printUtil.printLine();
            printUtil.printDashLine();
            printUtil.printLine();

        } catch (IOException e) {
        }
    }

    /**
     * Gives BaseActivity's getLayoutId a 0 and leaves initView empty, so this class adds no layout
     * or views of its own.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }
}
