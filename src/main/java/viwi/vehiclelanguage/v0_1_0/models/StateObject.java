/*
 * Model for the VehicleLanguage states resource: an element id plus a fallback language and a main
 * language, on top of the inherited name, id and uri. StateObjectJsonConverter writes each
 * language as its enum constant name and reads it back with Enum.valueOf, so the constant names
 * are the JSON format. Renaming a constant changes the JSON and makes old values fail to parse.
 * The two enums list the same codes but are separate types, so moving a value between them needs a
 * conversion by name, such as MainLanguageEnum.valueOf(fallback.name()).
 */
package viwi.vehiclelanguage.v0_1_0.models;

import viwi.common.v1_0.models.ViwiObject;

public class StateObject extends ViwiObject
{
	public enum FallbackLanguageEnum
	{
		de_DE,
		en_GB,
		en_US,
		fr_FR,
		it_IT,
		es_ES,
		pt_PT,
		pl_PL,
		cs_CZ,
		hu_HU,
		da_DK,
		sv_SE,
		fi_FI,
		nl_NL,
		zh_TW,
		ja_JP,
		ru_RU,
		el_GR,
		ko_KR,
		fr_CA,
		es_US,
		pt_US,
		tr_TR,
		zh_CN,
		zh_HK,
		ar_SA,
		pt_BR,
		ms_MY,
		th_TH,
		no_NO,
		hr_HR,
		sr_RS,
		sk_SK,
		ro_RO,
		hi_IN,
		ms_ID,
		az_AZ,
		bs_BA,
		si_SL,
		bg_BG,
		lv_LV,
		et_EE,
		lt_LT,
		uk_UA,
		he_IL,
		ca_ES,
		gl_ES,
		eu_ES,
		en_CN,
		en_JP,
		en_KR,
		en_TW,
		af_ZA,
		sq_AL,
		hy_AM,
		be_BY,
		bn_BD,
		my_MM,
		ka_GE,
		is_IS,
		ga_IE,
		lb_LU,
		mk_MK,
		ml_IN,
		mn_MN,
		fa_IR,
		gd_GB,
		ur_PK,
		uz_UZ,
		vi_VN
	}

	/**
	 * Has the same constants as FallbackLanguageEnum. Adding a code to one enum does not add it to
	 * the other, so both must be updated for both fields to accept it.
	 */
	public enum MainLanguageEnum
	{
		de_DE,
		en_GB,
		en_US,
		fr_FR,
		it_IT,
		es_ES,
		pt_PT,
		pl_PL,
		cs_CZ,
		hu_HU,
		da_DK,
		sv_SE,
		fi_FI,
		nl_NL,
		zh_TW,
		ja_JP,
		ru_RU,
		el_GR,
		ko_KR,
		fr_CA,
		es_US,
		pt_US,
		tr_TR,
		zh_CN,
		zh_HK,
		ar_SA,
		pt_BR,
		ms_MY,
		th_TH,
		no_NO,
		hr_HR,
		sr_RS,
		sk_SK,
		ro_RO,
		hi_IN,
		ms_ID,
		az_AZ,
		bs_BA,
		si_SL,
		bg_BG,
		lv_LV,
		et_EE,
		lt_LT,
		uk_UA,
		he_IL,
		ca_ES,
		gl_ES,
		eu_ES,
		en_CN,
		en_JP,
		en_KR,
		en_TW,
		af_ZA,
		sq_AL,
		hy_AM,
		be_BY,
		bn_BD,
		my_MM,
		ka_GE,
		is_IS,
		ga_IE,
		lb_LU,
		mk_MK,
		ml_IN,
		mn_MN,
		fa_IR,
		gd_GB,
		ur_PK,
		uz_UZ,
		vi_VN
	}



	/**
	 * Primitive, so it defaults to 0 and is always serialized and printed, even when it was never
	 * set.
	 */
	private int elementId;
	private FallbackLanguageEnum fallbackLanguage;
	private MainLanguageEnum mainLanguage;


	@Override
    public String toString()
    {
        StringBuilder result = new StringBuilder();
        result.append("StateObject[");
        result.append("name = " + (getName() == null ? "<null>" : getName()) + ',');
        result.append("id = " + (getId() == null ? "<null>" : getId()) + ',');
        result.append("uri = " + (getUri() == null ? "<null>" : getUri()) + ',');
        
        result.append("elementId = " + getElementId() + ',');
        result.append("fallbackLanguage = " + (getFallbackLanguage() == null ? "<null>" : getFallbackLanguage()) + ',');
        result.append("mainLanguage = " + (getMainLanguage() == null ? "<null>" : getMainLanguage()) + ',');
        
        result.append(']');
        return result.toString();
    }

	// //ElementId
	public int getElementId()
	{
		return this.elementId;
	}

	public void setElementId(int value)
	{
		this.elementId = value;
	}
	// //FallbackLanguage
	public FallbackLanguageEnum getFallbackLanguage()
	{
		return this.fallbackLanguage;
	}

	public void setFallbackLanguage(FallbackLanguageEnum value)
	{
		this.fallbackLanguage = value;
	}
	// //MainLanguage
	public MainLanguageEnum getMainLanguage()
	{
		return this.mainLanguage;
	}

	public void setMainLanguage(MainLanguageEnum value)
	{
		this.mainLanguage = value;
	}
}
