package service;

public class InfoProfilazioneSoap_BindingImpl implements service.InfoProfilazioneSoap_PortType{
    @Override
    public service.GetInfoProfilazioneResponseGetInfoProfilazioneResult getInfoProfilazione(java.lang.String appGuid, java.lang.String nome, java.lang.String parameter) throws java.rmi.RemoteException {
    	return null;
    }

}
