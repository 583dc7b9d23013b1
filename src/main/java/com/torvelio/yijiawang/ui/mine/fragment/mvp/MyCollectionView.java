/*
 * Callback the collection presenter invokes with the CollectionBean after a successful list
 * request.
 */
package com.torvelio.yijiawang.ui.mine.fragment.mvp;

import com.torvelio.yijiawang.ui.mine.fragment.bean.CollectionBean;
import com.yang.base.mvp.BaseView;


public interface MyCollectionView extends BaseView {

    void MyCollectionSuc(CollectionBean bean);

}
