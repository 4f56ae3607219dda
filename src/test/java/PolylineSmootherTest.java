/*
 * Tests PolylineSmoother: adding points realigns the control point before a joint, moving a joint
 * carries its neighbours, and removal clears the selection; a last test checks
 * GeometryUtils.smoothPath.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class PolylineSmootherTest {

	@Test
	public void theControlPointBeforeAJointIsBroughtInLine() {
		PolylineSmoother curve = new PolylineSmoother();
		curve.addPoint(0, 0);
		curve.addPoint(10, 0);
		curve.addPoint(20, 10);
		curve.addPoint(30, 0);
		curve.addPoint(40, 0);
		// point 2 lies now on the line from 4 through the joint 3, at its old distance from 3
		assertEquals(16, curve.points.xpoints[2]);
		assertEquals(0, curve.points.ypoints[2]);
	}

	@Test
	public void movingAJointCarriesItsControlPoints() {
		PolylineSmoother curve = new PolylineSmoother();
		for (int i = 0; i < 5; i++) {
			curve.addPoint(i * 10, 0);
		}
		// This selects point 3, the joint at (30,0), so the move shifts it and points 2 and 4 by 5
		// in y.
		curve.nearestPoint(30, 0);
		curve.movePoint(30, 5);
		assertEquals(5, curve.points.ypoints[2]);
		assertEquals(5, curve.points.ypoints[4]);
	}

	@Test
	public void aControlPointMovedOntoItsJointLeavesTheOtherWhereItWas() {
		PolylineSmoother curve = new PolylineSmoother();
		for (int i = 0; i < 5; i++) {
			curve.addPoint(i * 10, 0);
		}
		curve.nearestPoint(40, 0);
		curve.movePoint(30, 0);
		assertEquals(20, curve.points.xpoints[2]);
	}

	@Test
	public void aRemovedPointLeavesNothingSelected() {
		PolylineSmoother curve = new PolylineSmoother();
		for (int i = 0; i < 3; i++) {
			curve.addPoint(i * 10, 0);
		}
		curve.removeSelectedPoint();
		// The first removal dropped the third point and left nothing selected, so this move and
		// the next removal change nothing.
		curve.movePoint(50, 50);
		curve.removeSelectedPoint();
		assertEquals(" 0 0 10 0", curve.toString());
	}

	@Test
	public void smoothingAPathKeepsEachOfItsPoints() {
		java.awt.geom.GeneralPath path = new java.awt.geom.GeneralPath();
		path.moveTo(0, 0);
		path.lineTo(10, 0);
		path.lineTo(20, 10);
		path.lineTo(30, 0);
		java.awt.geom.GeneralPath smooth = GeometryUtils.smoothPath(path, new java.awt.Point());
		// The corner (20,10) must survive smoothing as a point of the result.
		assertTrue(GeometryUtils.collectPoints(smooth).contains(new java.awt.geom.Point2D.Double(20, 10)));
	}
}
