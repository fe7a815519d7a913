// Stand-in for Play services ads' request information of an ad slot; no ad request is made here.
package unnamed;

public class AdRequestInfo {
}
