// Stand-in for the framework's role info; the plug-in only reads it from PrileLorConfig.
package com.dcproxy.framework.bean;

public class DcRoleParam {
}
