// Stand-in for the framework's pay plug-in interface.
package com.dcproxy.framework.plugin;

import com.dcproxy.framework.bean.DcPayParam;

public interface IPayPlugin {
    void pay(DcPayParam dcPayParam);
}
