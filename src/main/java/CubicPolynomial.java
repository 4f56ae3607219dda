/**
 * Holds four coefficients in ascending order and evaluates constant + linear·t + quadratic·t² +
 * cubic·t³ by Horner's nested multiplication.
 */
public class CubicPolynomial {

	float x, x2, x3, x4;

	public CubicPolynomial(float constant, float linear, float quadratic,
			float cubic) {
		this.x = constant;
		this.x2 = linear;
		this.x3 = quadratic;
		this.x4 = cubic;
	}

	public float evaluate(float t) {
		return (x + t * (x2 + t * (x3 + t * x4)));
	}
}
