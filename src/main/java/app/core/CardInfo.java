/*
 * Holds an id and four string codes in one mutable object, filled either all at once by the full
 * constructor or field by field through the setters, with no checks on any value.
 */
package app.core;

public class CardInfo {
   private Long	id;
   private String	cidCode;
   private String       cardCode;
   private String       bankCode;
   private String	tailCode;

 /**
  * Stores each argument as given, so null or empty codes pass through unchanged.
  */
 public CardInfo (Long id, String cidCode, String cardCode, String bankCode,
			String tailCode) {
		super();
		this.id = id;
		this.cidCode = cidCode;
		this.cardCode = cardCode;
		this.bankCode = bankCode;
		this.tailCode = tailCode;
	}
/**
 * Leaves every field null until the matching setter is called.
 */
public CardInfo () {}

   public String getCidCode() {
		return cidCode;
	}

   public void setCidCode(String cidCode) {
		this.cidCode = cidCode;
	}

   public String getCardCode() {
		return cardCode;
	}

   public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}

   public String getBankCode() {
		return bankCode;
	}

   public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

   public String getTailCode() {
		return tailCode;
	}

   public void setTailCode(String tailCode) {
		this.tailCode = tailCode;
	}

   /**
    * The id is a boxed Long, so it can be null, for example after the no-argument constructor.
    */
   public Long getId() {
		return id;
	}

   public void setId(Long id) {
		this.id = id;
	}
}
