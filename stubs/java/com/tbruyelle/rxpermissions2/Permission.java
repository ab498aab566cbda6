// Stand-in for RxPermissions' Permission (com.tbruyelle.rxpermissions2), which no registry serves:
// the answer for one permission.
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    public final boolean granted;
    /** True when the user denied it but may be asked again (Android's rationale flag). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Permission)) {
            return false;
        }
        Permission p = (Permission) o;
        return granted == p.granted && shouldShowRequestPermissionRationale == p.shouldShowRequestPermissionRationale
                && name.equals(p.name);
    }

    @Override
    public int hashCode() {
        return (name.hashCode() * 31 + (granted ? 1 : 0)) * 31 + (shouldShowRequestPermissionRationale ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
