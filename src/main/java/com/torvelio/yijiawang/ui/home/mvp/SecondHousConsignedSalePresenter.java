/*
 * Presents consigned-sale data to SecondHousConsignedSaleView. It offers three independent
 * requests: filter options, the consigned-sale submission or lookup by map, and web content. Each
 * passes an observer to the model. The observer registers the subscription, shows a dialog, and
 * then dismisses it before routing the result to its own view callback or the message to
 * showErrorMsg.
 */
package com.torvelio.yijiawang.ui.home.mvp;

import com.torvelio.yijiawang.ui.home.bean.HouseScreenBean;
import com.torvelio.yijiawang.ui.home.bean.SecondHousConsignedSaleBean;
import com.torvelio.yijiawang.ui.home.bean.SecondHousConsignedSaleWebBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SecondHousConsignedSalePresenter extends BasePresenter<SecondHousConsignedSaleView,SecondHousConsignedSaleModel> {

    public SecondHousConsignedSalePresenter(SecondHousConsignedSaleView mView) {
        super.setVM(mView, new SecondHousConsignedSaleModel());
    }

    public void getHouseScreen(){
        // If vmNotNull() is false, no request starts, and HouseScreenSuc is never reached from
        // this call.
        if (vmNotNull()){
            mModel.getHouseScreen( new RxObserver<HouseScreenBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    // The subscription is registered before the dialog is shown; the same order
                    // holds in all three requests.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(HouseScreenBean bean) {
                    dismissDialog();
                    mView.HouseScreenSuc(bean);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }
    public void getHouseConsignedSale(Map<String,String> map){
        // Only this request takes a map, which is forwarded to the model unchanged.
        if (vmNotNull()){
            mModel.getHouseConsignedSale(map, new RxObserver<SecondHousConsignedSaleBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(SecondHousConsignedSaleBean bean) {
                    dismissDialog();
                    mView.SecondHousConsignedSaleSuc(bean);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }
    public void getHouseConsignedSaleWeb(){
        // Like getHouseScreen, this sends no parameters and is guarded by vmNotNull().
        if (vmNotNull()){
            mModel.getHouseConsignedSaleWeb( new RxObserver<SecondHousConsignedSaleWebBean>() {
                @Override
                public void onDisposable(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                public void onSuccess(SecondHousConsignedSaleWebBean bean) {
                    dismissDialog();
                    // The web bean goes to its own callback, so the view can tell it apart from
                    // the other two results.
                    mView.SecondHousConsignedSaleWebSuc(bean);
                }

                @Override
                public void onError(String msg) {
                    dismissDialog();
                    showErrorMsg(msg);
                }
            });
        }
    }
}
