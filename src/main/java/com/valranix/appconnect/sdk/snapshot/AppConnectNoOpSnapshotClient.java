/*
 * Public snapshot client whose two collectSnapshot overloads do nothing, inherited unchanged from
 * its base.
 */
package com.valranix.appconnect.sdk.snapshot;

public class AppConnectNoOpSnapshotClient extends NoOpSnapshotClientBase {

}
