public class SettingsBean {

    private String firstValue;

    private String secondValue;

    private String thirdValue;

    private String fourthValue;

    private String fifthValue;

    private String sixthValue;

    private String seventhValue;

    public String getFirstValue() {
        return firstValue;
    }

    public void setFirstValue(String fileName) {
        this.firstValue = fileName;
    }

    public String getSecondValue() {
        return secondValue;
    }

    public void setSecondValue(String fileLocation) {
        this.secondValue = fileLocation;
    }

    /**
     * @return the thirdValue
     */
    public String getThirdValue() {
        return thirdValue;
    }

    /**
     * @param thirdValue the thirdValue to set
     */
    public void setThirdValue(String thirdValue) {
        this.thirdValue = thirdValue;
    }

    public String getFourthValue() {
        return fourthValue;
    }

    public void setFourthValue(String fourthValue) {
        this.fourthValue = fourthValue;
    }

    /**
     * @return the fifthValue
     */
    public String getFifthValue() {
        return fifthValue;
    }

    /**
     * @param fifthValue the fifthValue to set
     */
    public void setFifthValue(String fifthValue) {
        this.fifthValue = fifthValue;
    }

    /**
     * @return the sixthValue
     */
    public String getSixthValue() {
        return sixthValue;
    }

    /**
     * @param sixthValue the sixthValue to set
     */
    public void setSixthValue(String sixthValue) {
        this.sixthValue = sixthValue;
    }

    /**
     * @return the seventhValue
     */
    public String getSeventhValue() {
        return seventhValue;
    }

    /**
     * @param seventhValue the seventhValue to set
     */
    public void setSeventhValue(String seventhValue) {
        this.seventhValue = seventhValue;
    }

}
